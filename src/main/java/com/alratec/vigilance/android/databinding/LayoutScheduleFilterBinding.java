/*
 * Declares the data-binding entry points for a layout that has no id-bearing views, so it adds no
 * fields to ViewDataBinding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_schedule_filter. Both bind overloads go through ViewDataBinding.bind with the
 * same layout id. The overloads without a component fill it from
 * DataBindingUtil.getDefaultComponent.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alratec.vigilance.android.R;

/**
 * Abstract binding for layout_schedule_filter; inflateInternal and bind hand back the concrete
 * subclass LayoutScheduleFilterBindingImpl. The layout has no views with ids, so there are no
 * view fields.
 */
public abstract class LayoutScheduleFilterBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass passes zero.
   */
  protected LayoutScheduleFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Passes the default component through the deprecated overload, which is the path that calls
   * inflateInternal with a parent.
   */
  @NonNull
  public static LayoutScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go through unchanged, so attaching follows the usual LayoutInflater
    // rules.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_schedule_filter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScheduleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the root gets no parent-derived layout params.
    return ViewDataBinding.<LayoutScheduleFilterBinding>inflateInternal(inflater, R.layout.layout_schedule_filter, null, false, component);
  }

  @NonNull
  public static LayoutScheduleFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutScheduleFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding.bind can pick the binding for this layout, then
    // casts the result to this type.
    return (LayoutScheduleFilterBinding)bind(component, view, R.layout.layout_schedule_filter);
  }
}
