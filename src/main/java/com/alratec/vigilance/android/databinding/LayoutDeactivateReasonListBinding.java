/*
 * Gives typed access to the two views of the layout_deactivate_reason_list layout, a RadioButton
 * and a TextView under a ConstraintLayout root. inflate creates the tree and hands its root to
 * bind. bind finds both children by id, or throws a NullPointerException naming the first one
 * absent.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class LayoutDeactivateReasonListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvReason;

  private LayoutDeactivateReasonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeactivateReasonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeactivateReasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only sets layout parameters. Attaching is done below so the result
    // stays the layout root.
    View root = inflater.inflate(R.layout.layout_deactivate_reason_list, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeactivateReasonListBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so a break tells the error path which view was missing.
    int id;
    missingId: {
      // If both views are absent, radioButton is reported because it is checked first.
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups pass, and throws
      // ClassCastException for any other root type.
      return new LayoutDeactivateReasonListBinding((ConstraintLayout) rootView, radioButton,
          tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
