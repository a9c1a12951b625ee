/*
 * Wraps the layout_incident_report_confirmation_dialog view tree in typed fields for its hzView, a
 * heading and a content TextView, and two AppCompatButtons. inflate creates the tree and forwards
 * it to bind. bind looks up the five children in a fixed order and builds the holder only when all
 * are present. Otherwise it throws a NullPointerException naming the first missing ID. Callers
 * then work on the final fields, and getRoot returns the outer ConstraintLayout.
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

public final class LayoutIncidentReportConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View hzView;

  @NonNull
  public final TextView tvDialogConfirmation;

  @NonNull
  public final TextView tvDialogConfirmationContent;

  /**
   * Declared as AppCompatButton. findChildViewById returns whatever type is assigned, so a view of
   * another type under this ID throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatButton tvDialogConfirmationNo;

  @NonNull
  public final AppCompatButton tvDialogConfirmationYes;

  private LayoutIncidentReportConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View hzView, @NonNull TextView tvDialogConfirmation,
      @NonNull TextView tvDialogConfirmationContent,
      @NonNull AppCompatButton tvDialogConfirmationNo,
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

  /**
   * Convenience overload with no parent and no attachment. The root's XML layout_* attributes are
   * therefore not resolved against any container.
   */
  @NonNull
  public static LayoutIncidentReportConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncidentReportConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so it returns the dialog root. Attaching, if
    // requested, happens just below.
    View root = inflater.inflate(R.layout.layout_incident_report_confirmation_dialog, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves hz_view, then the heading, content, no and yes views. Because the checks run in this
   * order, the earliest missing one is the one reported.
   */
  @NonNull
  public static LayoutIncidentReportConfirmationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID just tried.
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
      AppCompatButton tvDialogConfirmationNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirmationNo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirmation_yes;
      AppCompatButton tvDialogConfirmationYes = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirmationYes == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout passes all lookups and
      // then fails with ClassCastException.
      return new LayoutIncidentReportConfirmationDialogBinding((ConstraintLayout) rootView, hzView,
          tvDialogConfirmation, tvDialogConfirmationContent, tvDialogConfirmationNo,
          tvDialogConfirmationYes);
    }
    // For example, if tv_dialog_confirmation_no is absent, id was last set to
    // R.id.tv_dialog_confirmation_no, and the message ends with that resource's package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
