/*
 * Declares the data-binding base for a schedule row layout, exposing eight child views as final
 * fields that the protected constructor sets once. All inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.layout_schedule_item_sub, and the bind overloads
 * reach ViewDataBinding.bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent. The concrete subclass resolves each field from the mapped
 * view array before calling this constructor.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.alratec.vigilance.android.R;

/**
 * Abstract binding for layout_schedule_item_sub (one row of the schedule list,
 * ScheduleMainListAdapter); inflateInternal and bind hand back the concrete subclass
 * LayoutScheduleItemSubBindingImpl for this layout.
 */
public abstract class LayoutScheduleItemSubBinding extends ViewDataBinding {
  /**
   * The fields are in alphabetical order, which is also the parameter order of the constructor
   * below.
   */
  @NonNull
  public final ImageView ivStatusBg;

  @NonNull
  public final MaterialCardView mcView;

  @NonNull
  public final TextView tvUsrDescription;

  @NonNull
  public final TextView tvUsrId;

  @NonNull
  public final TextView tvUsrStatus;

  @NonNull
  public final TextView tvUsrTime;

  @NonNull
  public final TextView txtClockedin;

  /**
   * Typed as plain View, so only generic View methods such as background and visibility apply.
   */
  @NonNull
  public final View viewStart;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass passes zero.
   */
  protected LayoutScheduleItemSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatusBg, MaterialCardView mcView, TextView tvUsrDescription, TextView tvUsrId,
      TextView tvUsrStatus, TextView tvUsrTime, TextView txtClockedin, View viewStart) {
    // The parent receives the component, root and field count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatusBg = ivStatusBg;
    this.mcView = mcView;
    this.tvUsrDescription = tvUsrDescription;
    this.tvUsrId = tvUsrId;
    this.tvUsrStatus = tvUsrStatus;
    this.tvUsrTime = tvUsrTime;
    this.txtClockedin = txtClockedin;
    this.viewStart = viewStart;
  }

  @NonNull
  public static LayoutScheduleItemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then goes on through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutScheduleItemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is passed through so the inflater can give the root layout params that fit it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_schedule_item_sub, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScheduleItemSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutScheduleItemSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false, so the root is neither attached nor given parent-derived layout
    // params.
    return ViewDataBinding.<LayoutScheduleItemSubBinding>inflateInternal(inflater, R.layout.layout_schedule_item_sub, null, false, component);
  }

  @NonNull
  public static LayoutScheduleItemSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutScheduleItemSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind choose the matching binding for view. The result is
    // cast to this type.
    return (LayoutScheduleItemSubBinding)bind(component, view, R.layout.layout_schedule_item_sub);
  }
}
