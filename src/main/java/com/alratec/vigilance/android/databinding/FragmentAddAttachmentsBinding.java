/*
 * Keeps typed references to the attachments screen: a back icon, an add button, a progress
 * indicator, the list and its empty-state text. inflate builds the tree detached and passes it to
 * bind, which resolves the five ids in order and throws on the first absent one, naming it. Only a
 * complete set reaches the private constructor, so no field is ever null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

/**
 * View binding for fragment_add_attachments (AddAttachmentsFragment).
 */
public final class FragmentAddAttachmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAttachmentBack;

  @NonNull
  public final FloatingActionButton fabAttachments;

  @NonNull
  public final CircularProgressIndicator progressBarAttachments;

  @NonNull
  public final RecyclerView rclrViewAttachments;

  @NonNull
  public final TextView tvEmptyAttachments;

  private FragmentAddAttachmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAttachmentBack, @NonNull FloatingActionButton fabAttachments,
      @NonNull CircularProgressIndicator progressBarAttachments,
      @NonNull RecyclerView rclrViewAttachments, @NonNull TextView tvEmptyAttachments) {
    this.rootView = rootView;
    this.btnAttachmentBack = btnAttachmentBack;
    this.fabAttachments = fabAttachments;
    this.progressBarAttachments = progressBarAttachments;
    this.rclrViewAttachments = rclrViewAttachments;
    this.tvEmptyAttachments = tvEmptyAttachments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root takes no layout params from one and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; the parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_add_attachments, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAttachmentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block replaces five separate throws: any null lookup jumps past the return to
    // one shared error path.
    missingId: {
      id = R.id.btn_attachment_back;
      ImageView btnAttachmentBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachmentBack == null) {
        break missingId;
      }

      id = R.id.fab_attachments;
      FloatingActionButton fabAttachments = ViewBindings.findChildViewById(rootView, id);
      if (fabAttachments == null) {
        break missingId;
      }

      id = R.id.progress_bar_attachments;
      // No cast is written; the generic lookup infers CircularProgressIndicator, and a view of
      // another class there fails with ClassCastException.
      CircularProgressIndicator progressBarAttachments = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAttachments == null) {
        break missingId;
      }

      id = R.id.rclr_view_attachments;
      RecyclerView rclrViewAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rclrViewAttachments == null) {
        break missingId;
      }

      id = R.id.tv_empty_attachments;
      TextView tvEmptyAttachments = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAttachments == null) {
        break missingId;
      }

      // The root is cast unchecked; a root other than a ConstraintLayout throws ClassCastException
      // only after all five lookups have passed.
      return new FragmentAddAttachmentsBinding((ConstraintLayout) rootView, btnAttachmentBack,
          fabAttachments, progressBarAttachments, rclrViewAttachments, tvEmptyAttachments);
    }
    // id still holds the failed lookup, for example R.id.tv_empty_attachments, which
    // getResourceName renders as package:id/tv_empty_attachments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
