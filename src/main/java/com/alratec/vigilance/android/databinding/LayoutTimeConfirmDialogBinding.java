/*
 * Binds a confirmation dialog layout on a ConstraintLayout root: a title, a description, a plain
 * View and two buttons typed as AppCompatButton. Callers either call inflate, which builds the
 * view tree from the layout resource and passes its root on, or hand an inflated root to bind.
 * bind looks up the five children by id in a fixed order. It builds the object only when all are
 * present and otherwise throws, naming the first missing id.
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

public final class LayoutTimeConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmDesc;

  @NonNull
  public final TextView confirmTitle;

  /**
   * Typed as plain View, so any view with the hz_view id satisfies the lookup.
   */
  @NonNull
  public final View hzView;

  @NonNull
  public final AppCompatButton noBtn;

  @NonNull
  public final AppCompatButton yesBtn;

  /**
   * Private: only bind constructs the object, after checking each view for null, so every field
   * here is non-null.
   */
  private LayoutTimeConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmDesc, @NonNull TextView confirmTitle, @NonNull View hzView,
      @NonNull AppCompatButton noBtn, @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.confirmDesc = confirmDesc;
    this.confirmTitle = confirmTitle;
    this.hzView = hzView;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind was given, cast to ConstraintLayout, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static LayoutTimeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the resource are not applied to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the dialog root itself, and parent only supplies layout
    // parameters. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_time_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeConfirmDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null. If both confirmDesc and yesBtn are missing, only
      // confirmDesc is reported.
      id = R.id.confirmDesc;
      TextView confirmDesc = ViewBindings.findChildViewById(rootView, id);
      if (confirmDesc == null) {
        break missingId;
      }

      id = R.id.confirmTitle;
      TextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.hz_view;
      View hzView = ViewBindings.findChildViewById(rootView, id);
      if (hzView == null) {
        break missingId;
      }

      id = R.id.noBtn;
      AppCompatButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed. A root of the wrong type
      // therefore throws ClassCastException instead of the missing-view error.
      return new LayoutTimeConfirmDialogBinding((ConstraintLayout) rootView, confirmDesc,
          confirmTitle, hzView, noBtn, yesBtn);
    }
    // The id becomes its resource name in the form package:id/entry, so the NullPointerException
    // message names the missing layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
