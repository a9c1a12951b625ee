/*
 * Binds a small success dialog layout: two text views and an image on a ConstraintLayout root.
 * inflate builds the view tree and hands its root to bind. bind looks up the three children by id
 * in order and throws with the first missing id. The root is stored both as rootView and as
 * successLayout, so that field and getRoot refer to one view.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class LayoutSubmitSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clockInText;

  @NonNull
  public final TextView clockInTextLabel;

  @NonNull
  public final ImageView clockSuccessfulIV;

  /**
   * Not a child view: it is the root itself, set from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout successLayout;

  private LayoutSubmitSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clockInText, @NonNull TextView clockInTextLabel,
      @NonNull ImageView clockSuccessfulIV, @NonNull ConstraintLayout successLayout) {
    this.rootView = rootView;
    this.clockInText = clockInText;
    this.clockInTextLabel = clockInTextLabel;
    this.clockSuccessfulIV = clockSuccessfulIV;
    this.successLayout = successLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubmitSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubmitSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the dialog's own root. When attachToParent is true it is added to
    // parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.layout_submit_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubmitSuccessDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order clockInText, clockInTextLabel, clockSuccessfulIV. The first one
      // that returns null ends the block with id still set to it.
      id = R.id.clockInText;
      TextView clockInText = ViewBindings.findChildViewById(rootView, id);
      if (clockInText == null) {
        break missingId;
      }

      id = R.id.clockInTextLabel;
      TextView clockInTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (clockInTextLabel == null) {
        break missingId;
      }

      id = R.id.clockSuccessfulIV;
      ImageView clockSuccessfulIV = ViewBindings.findChildViewById(rootView, id);
      if (clockSuccessfulIV == null) {
        break missingId;
      }

      // The root is cast only after the three lookups. A missing child is therefore reported
      // before a wrong root type would raise ClassCastException.
      ConstraintLayout successLayout = (ConstraintLayout) rootView;

      return new LayoutSubmitSuccessDialogBinding((ConstraintLayout) rootView, clockInText,
          clockInTextLabel, clockSuccessfulIV, successLayout);
    }
    // The id is turned into its resource name in the form package:id/entry and thrown inside a
    // NullPointerException. The caller gets no binding at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
