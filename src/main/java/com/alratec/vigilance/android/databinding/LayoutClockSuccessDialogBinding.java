/*
 * Binds the layout_clock_success_dialog layout to two TextViews and an ImageView found below its
 * ConstraintLayout root, and exposes that same root again as successLayout. The inflate overloads
 * inflate the layout unattached, optionally add it to a parent, and call bind. bind checks the
 * three child ids in order and throws NullPointerException naming the first one missing. If all
 * three are found, bind returns a binding with every field non-null.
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

public final class LayoutClockSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clockInText;

  @NonNull
  public final TextView clockInTextLabel;

  @NonNull
  public final ImageView clockSuccessfulIV;

  @NonNull
  public final ConstraintLayout successLayout;

  private LayoutClockSuccessDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutClockSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_clock_success_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockSuccessDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      // Lookup order decides the reported id. For example, if both clockInTextLabel and
      // clockSuccessfulIV are missing, the message names clockInTextLabel.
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

      // successLayout is the root itself rather than a looked-up child, since findChildViewById
      // searches only below rootView. successLayout and getRoot() therefore return the same
      // object, and this cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout successLayout = (ConstraintLayout) rootView;

      return new LayoutClockSuccessDialogBinding((ConstraintLayout) rootView, clockInText,
          clockInTextLabel, clockSuccessfulIV, successLayout);
    }
    // Only reached via a break, so id is the child that was not found; its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
