/*
 * Binds the layout_chat_camera_sheet layout, whose root is a ConstraintLayout, to ten typed
 * fields: two ConstraintLayouts, two ImageViews, four TextViews and two plain Views. Both inflate
 * overloads end in bind, which checks each id in sequence. It builds an instance through the
 * private constructor only when all ten are found. A missing child stops binding with a
 * NullPointerException that carries the id's resource name, so a returned instance never holds a
 * null field.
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

public final class LayoutChatCameraSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCapture;

  @NonNull
  public final ConstraintLayout clCaptureVideo;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivCaptureVideo;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final TextView tvCaptureVideo;

  @NonNull
  public final TextView tvTakeCapture;

  @NonNull
  public final TextView tvTakeCaptureVideo;

  @NonNull
  public final View viewDivider5;

  @NonNull
  public final View viewSlash;

  private LayoutChatCameraSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCapture, @NonNull ConstraintLayout clCaptureVideo,
      @NonNull ImageView ivCapture, @NonNull ImageView ivCaptureVideo, @NonNull TextView tvCapture,
      @NonNull TextView tvCaptureVideo, @NonNull TextView tvTakeCapture,
      @NonNull TextView tvTakeCaptureVideo, @NonNull View viewDivider5, @NonNull View viewSlash) {
    this.rootView = rootView;
    this.clCapture = clCapture;
    this.clCaptureVideo = clCaptureVideo;
    this.ivCapture = ivCapture;
    this.ivCaptureVideo = ivCaptureVideo;
    this.tvCapture = tvCapture;
    this.tvCaptureVideo = tvCaptureVideo;
    this.tvTakeCapture = tvTakeCapture;
    this.tvTakeCaptureVideo = tvTakeCaptureVideo;
    this.viewDivider5 = viewDivider5;
    this.viewSlash = viewSlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatCameraSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatCameraSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root itself; any attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.layout_chat_camera_sheet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatCameraSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      // The lookup order decides which id the exception reports. For example, if cl_capture_video
      // and view_divider5 are both absent, the message names cl_capture_video because it is
      // checked first.
      id = R.id.cl_capture;
      // Only views below rootView are searched. If the root is not a ViewGroup, the lookup returns
      // null and binding fails on cl_capture.
      ConstraintLayout clCapture = ViewBindings.findChildViewById(rootView, id);
      if (clCapture == null) {
        break missingId;
      }

      id = R.id.cl_capture_video;
      ConstraintLayout clCaptureVideo = ViewBindings.findChildViewById(rootView, id);
      if (clCaptureVideo == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_capture_video;
      ImageView ivCaptureVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptureVideo == null) {
        break missingId;
      }

      id = R.id.tv_capture;
      TextView tvCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvCapture == null) {
        break missingId;
      }

      id = R.id.tv_capture_video;
      TextView tvCaptureVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureVideo == null) {
        break missingId;
      }

      id = R.id.tv_take_capture;
      TextView tvTakeCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeCapture == null) {
        break missingId;
      }

      id = R.id.tv_take_capture_video;
      TextView tvTakeCaptureVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeCaptureVideo == null) {
        break missingId;
      }

      id = R.id.view_divider5;
      View viewDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider5 == null) {
        break missingId;
      }

      id = R.id.view_slash;
      // R.id.view_slash is the same constant the chat bottom sheet binding looks up, because
      // Android resource ids are shared across all layouts of the app.
      View viewSlash = ViewBindings.findChildViewById(rootView, id);
      if (viewSlash == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new LayoutChatCameraSheetBinding((ConstraintLayout) rootView, clCapture, clCaptureVideo,
          ivCapture, ivCaptureVideo, tvCapture, tvCaptureVideo, tvTakeCapture, tvTakeCaptureVideo,
          viewDivider5, viewSlash);
    }
    // Only reached by a break, so id holds the missing child's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
