/*
 * Abstract data-binding base for the layout_network_state_item layout, exposing its error text,
 * progress indicator, progress container and retry button as public final fields. The static
 * inflate and bind methods hand off to ViewDataBinding, which inflates or wraps the layout and
 * returns the binding object registered for its layout ID. Overloads without a component argument
 * pass DataBindingUtil's default component. A concrete subclass looks up the views and passes them
 * to the protected constructor.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

public abstract class LayoutNetworkStateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final AppCompatButton retryButton;

  /**
   * Receives views that the subclass has already found; _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected LayoutNetworkStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMsg, CircularProgressIndicator pbServiceRequest, ConstraintLayout progressBar,
      AppCompatButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.pbServiceRequest = pbServiceRequest;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @NonNull
  public static LayoutNetworkStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutNetworkStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the inflater with the given attachToRoot and
    // returns the binding for this layout ID. Unlike the ViewBinding classes, this path does no
    // manual addView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_network_state_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNetworkStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutNetworkStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the explicit type argument fixes the generic result to this
    // binding type.
    return ViewDataBinding.<LayoutNetworkStateItemBinding>inflateInternal(inflater, R.layout.layout_network_state_item, null, false, component);
  }

  @NonNull
  public static LayoutNetworkStateItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutNetworkStateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout ID and the view; the cast relies on that
    // lookup yielding this type.
    return (LayoutNetworkStateItemBinding)bind(component, view, R.layout.layout_network_state_item);
  }
}
