/*
 * Binds the image preview layout. inflate builds R.layout.layout_view_image, and bind resolves the
 * back and download buttons, the progress container, the image view and the title. It returns a
 * binding only when all five exist. The first absent id stops the search and is reported by name
 * in a NullPointerException.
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

/**
 * View binding for layout_view_image, the full-screen image preview dialog
 * (AddAttachmentsFragment, DocumentsFragment and the expense screens).
 */
public final class LayoutViewImageBinding implements ViewBinding {
  /**
   * Fixed by the cast in bind, so getRoot always yields the ConstraintLayout that was passed
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnImageBack;

  @NonNull
  public final ImageView btnImageDownload;

  /**
   * Held as a ConstraintLayout, so cl_progress_bar in the layout must be one or bind fails on the
   * assignment.
   */
  @NonNull
  public final ConstraintLayout clProgressBar;

  @NonNull
  public final ImageView ivSourceImage;

  @NonNull
  public final TextView tvImageTitle;

  /**
   * Reachable only from bind, which passes each view after its null check.
   */
  private LayoutViewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnImageBack, @NonNull ImageView btnImageDownload,
      @NonNull ConstraintLayout clProgressBar, @NonNull ImageView ivSourceImage,
      @NonNull TextView tvImageTitle) {
    this.rootView = rootView;
    this.btnImageBack = btnImageBack;
    this.btnImageDownload = btnImageDownload;
    this.clProgressBar = clProgressBar;
    this.ivSourceImage = ivSourceImage;
    this.tvImageTitle = tvImageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root, which bind needs,
    // while still applying its layout attributes. Attachment follows only when asked.
    View root = inflater.inflate(R.layout.layout_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a missing view, the break leaves id at that lookup. For example, if iv_source_image is
    // absent, the two buttons and the progress container are found first and the message ends in
    // id/iv_source_image.
    missingId: {
      id = R.id.btn_image_back;
      ImageView btnImageBack = ViewBindings.findChildViewById(rootView, id);
      if (btnImageBack == null) {
        break missingId;
      }

      id = R.id.btn_image_download;
      ImageView btnImageDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnImageDownload == null) {
        break missingId;
      }

      id = R.id.cl_progress_bar;
      ConstraintLayout clProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_source_image;
      ImageView ivSourceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceImage == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      return new LayoutViewImageBinding((ConstraintLayout) rootView, btnImageBack, btnImageDownload,
          clProgressBar, ivSourceImage, tvImageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
