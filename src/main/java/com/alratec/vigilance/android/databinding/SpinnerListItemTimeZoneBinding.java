/*
 * Wraps the spinner_list_item_time_zone layout, whose root is a single TextView and the only bound
 * view. bind performs no child lookups, so rootView and text1 refer to the same object and getRoot
 * returns it.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alratec.vigilance.android.R;

public final class SpinnerListItemTimeZoneBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerListItemTimeZoneBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerListItemTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerListItemTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the TextView itself, which bind then casts; a
    // non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_list_item_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerListItemTimeZoneBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    return new SpinnerListItemTimeZoneBinding((TextView) rootView, text1);
  }
}
