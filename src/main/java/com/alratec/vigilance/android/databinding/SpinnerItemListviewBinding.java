/*
 * Gives typed access to the three child views of the spinner_item_listview layout: a
 * RelativeLayout holding a checkbox, a label and a plain view. Either inflate overload inflates
 * the layout and calls bind. bind finds each id in order and builds the binding, or throws naming
 * the first missing id.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class SpinnerItemListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox alertCheckbox;

  @NonNull
  public final TextView alertTextView;

  @NonNull
  public final View view2;

  private SpinnerItemListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox alertCheckbox, @NonNull TextView alertTextView, @NonNull View view2) {
    this.rootView = rootView;
    this.alertCheckbox = alertCheckbox;
    this.alertTextView = alertTextView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root, which bind expects; addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemListviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the failing view; with alertTextView
    // and view2 both missing, only alertTextView is reported.
    missingId: {
      id = R.id.alertCheckbox;
      CheckBox alertCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (alertCheckbox == null) {
        break missingId;
      }

      id = R.id.alertTextView;
      TextView alertTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertTextView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once all three children were found, so a wrong
      // root type fails with ClassCastException at this point.
      return new SpinnerItemListviewBinding((RelativeLayout) rootView, alertCheckbox, alertTextView,
          view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
