/*
 * Binds the views of the layout_attachment_delete_confirmation layout to typed fields: a plain
 * View, two TextViews and two AppCompatButtons under a root ConstraintLayout. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up the five children by id
 * in order and builds the binding only if all are found; otherwise it throws with the name of the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class LayoutAttachmentDeleteConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View hzView;

  @NonNull
  public final TextView tvDialogConfirmation;

  @NonNull
  public final TextView tvDialogConfirmationContent;

  @NonNull
  public final AppCompatButton tvDialogConfirmationNo;

  @NonNull
  public final AppCompatButton tvDialogConfirmationYes;

  private LayoutAttachmentDeleteConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View hzView, @NonNull TextView tvDialogConfirmation,
      @NonNull TextView tvDialogConfirmationContent, @NonNull AppCompatButton tvDialogConfirmationNo,
      @NonNull AppCompatButton tvDialogConfirmationYes) {
    this.rootView = rootView;
    this.hzView = hzView;
    this.tvDialogConfirmation = tvDialogConfirmation;
    this.tvDialogConfirmationContent = tvDialogConfirmationContent;
    this.tvDialogConfirmationNo = tvDialogConfirmationNo;
    this.tvDialogConfirmationYes = tvDialogConfirmationYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentDeleteConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it. It is
   * still passed to inflate so the root gets layout params suited to that parent.
   */
  @NonNull
  public static LayoutAttachmentDeleteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attachment_delete_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentDeleteConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still held in `id`.
    int id;
    // Example: if hz_view is present but tv_dialog_confirmation is not, the break leaves id at
    // R.id.tv_dialog_confirmation and the last three lookups never run.
    missingId: {
      id = R.id.hz_view;
      View hzView = ViewBindings.findChildViewById(rootView, id);
      if (hzView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirmation;
      TextView tvDialogConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirmation == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirmation_content;
      TextView tvDialogConfirmationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirmationContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirmation_no;
      // The result is assigned to AppCompatButton without a prior type check, so a view of another
      // class under this id would throw ClassCastException here rather than break to the error
      // path.
      AppCompatButton tvDialogConfirmationNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirmationNo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirmation_yes;
      AppCompatButton tvDialogConfirmationYes = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirmationYes == null) {
        break missingId;
      }

      // Reached only with all five children non-null; the root is cast to ConstraintLayout, which
      // fails if the layout's top view has another type.
      return new LayoutAttachmentDeleteConfirmationBinding((ConstraintLayout) rootView, hzView,
          tvDialogConfirmation, tvDialogConfirmationContent, tvDialogConfirmationNo,
          tvDialogConfirmationYes);
    }
    // Resolves the id to its resource name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
