/*
 * Holds typed references to the views of the fragment_expense_bottom_sheet layout so callers can
 * reach them without their own id lookups. An instance comes either from inflate, which builds the
 * layout and passes its new root to bind, or from bind directly when the view tree already exists.
 * bind resolves fifteen required children by id in a fixed order and builds the object only after
 * every lookup succeeds, so each public field is non-null and, being final, never changes
 * afterwards. The root itself stays private and is exposed through getRoot.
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

public final class FragmentExpenseBottomSheetBinding implements ViewBinding {
  /**
   * This is the exact view handed to bind, cast to ConstraintLayout; outside code reaches it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCapture;

  @NonNull
  public final ConstraintLayout clDocument;

  @NonNull
  public final ConstraintLayout clImages;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivDocuments;

  @NonNull
  public final ImageView ivImages;

  @NonNull
  public final TextView tvAddDocuments;

  @NonNull
  public final TextView tvAddPhotos;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final TextView tvDocuments;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvTakeCapture;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider4;

  @NonNull
  public final View viewSlash;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every field
   * therefore holds a view that already passed its null check.
   */
  private FragmentExpenseBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCapture, @NonNull ConstraintLayout clDocument,
      @NonNull ConstraintLayout clImages, @NonNull ImageView ivCapture,
      @NonNull ImageView ivDocuments, @NonNull ImageView ivImages,
      @NonNull TextView tvAddDocuments, @NonNull TextView tvAddPhotos, @NonNull TextView tvCapture,
      @NonNull TextView tvDocuments, @NonNull TextView tvImages, @NonNull TextView tvTakeCapture,
      @NonNull View viewDivider1, @NonNull View viewDivider4, @NonNull View viewSlash) {
    this.rootView = rootView;
    this.clCapture = clCapture;
    this.clDocument = clDocument;
    this.clImages = clImages;
    this.ivCapture = ivCapture;
    this.ivDocuments = ivDocuments;
    this.ivImages = ivImages;
    this.tvAddDocuments = tvAddDocuments;
    this.tvAddPhotos = tvAddPhotos;
    this.tvCapture = tvCapture;
    this.tvDocuments = tvDocuments;
    this.tvImages = tvImages;
    this.tvTakeCapture = tvTakeCapture;
    this.viewDivider1 = viewDivider1;
    this.viewDivider4 = viewDivider4;
    this.viewSlash = viewSlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same object bind received, so any change made through it appears in the
    // live hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentExpenseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpenseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so that parent
    // still supplies layout params for the root while the actual attach happens in the next step.
    View root = inflater.inflate(R.layout.fragment_expense_bottom_sheet, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this call
      // throws a NullPointerException; when attachToParent is false, a null parent is fine.
      parent.addView(root);
    }
    // Binding runs against the freshly inflated root, so a layout that lacks one of the ids fails
    // here rather than later in the caller.
    return bind(root);
  }

  @NonNull
  public static FragmentExpenseBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks follow this fixed order and only the first absent id is reported: if cl_document
      // and view_slash are both gone, the message names cl_document alone and view_slash is never
      // queried.
      id = R.id.cl_capture;
      // The result type is inferred from the local variable, so a view with this id but a
      // different class throws ClassCastException on assignment instead of reaching the null
      // check.
      ConstraintLayout clCapture = ViewBindings.findChildViewById(rootView, id);
      if (clCapture == null) {
        break missingId;
      }

      id = R.id.cl_document;
      ConstraintLayout clDocument = ViewBindings.findChildViewById(rootView, id);
      if (clDocument == null) {
        break missingId;
      }

      id = R.id.cl_images;
      ConstraintLayout clImages = ViewBindings.findChildViewById(rootView, id);
      if (clImages == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_documents;
      ImageView ivDocuments = ViewBindings.findChildViewById(rootView, id);
      if (ivDocuments == null) {
        break missingId;
      }

      id = R.id.iv_images;
      ImageView ivImages = ViewBindings.findChildViewById(rootView, id);
      if (ivImages == null) {
        break missingId;
      }

      id = R.id.tv_add_documents;
      TextView tvAddDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDocuments == null) {
        break missingId;
      }

      id = R.id.tv_add_photos;
      TextView tvAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhotos == null) {
        break missingId;
      }

      id = R.id.tv_capture;
      TextView tvCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvCapture == null) {
        break missingId;
      }

      id = R.id.tv_documents;
      TextView tvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvDocuments == null) {
        break missingId;
      }

      id = R.id.tv_images;
      TextView tvImages = ViewBindings.findChildViewById(rootView, id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tv_take_capture;
      TextView tvTakeCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeCapture == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider4;
      View viewDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider4 == null) {
        break missingId;
      }

      id = R.id.view_slash;
      View viewSlash = ViewBindings.findChildViewById(rootView, id);
      if (viewSlash == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // throws ClassCastException here even after every child was found.
      return new FragmentExpenseBottomSheetBinding((ConstraintLayout) rootView, clCapture,
          clDocument, clImages, ivCapture, ivDocuments, ivImages, tvAddDocuments, tvAddPhotos,
          tvCapture, tvDocuments, tvImages, tvTakeCapture, viewDivider1, viewDivider4, viewSlash);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message identifies the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an exception rather than a null return, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
