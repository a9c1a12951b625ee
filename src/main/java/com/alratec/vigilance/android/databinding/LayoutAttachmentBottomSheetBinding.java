/*
 * Binds the views of the layout_attachment_bottom_sheet layout to typed fields, so callers reach
 * them without their own id lookups. Callers either call an inflate overload, which inflates the
 * layout and hands the new root to bind, or call bind directly on a root they already hold. bind
 * looks up each required child by id in a fixed order and builds an instance only once all thirty
 * have been found. Otherwise it throws, naming the first id it could not find. An instance never
 * changes after construction, and its fields stay tied to the views of that one inflated tree.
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
 * Holds final references to the root and thirty child views. The constructor is private, so
 * instances come only from bind, and a built binding never has a null field.
 */
public final class LayoutAttachmentBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six ConstraintLayout children. Unlike the root, each one is found by id somewhere under
   * the root rather than being the root itself.
   */
  @NonNull
  public final ConstraintLayout clAudios;

  @NonNull
  public final ConstraintLayout clCapture;

  @NonNull
  public final ConstraintLayout clCaptureVideo;

  @NonNull
  public final ConstraintLayout clDocument;

  @NonNull
  public final ConstraintLayout clImages;

  @NonNull
  public final ConstraintLayout clVideos;

  /**
   * ImageView children; each is matched to its field only by the position at which bind passes it
   * to the constructor.
   */
  @NonNull
  public final ImageView ivAudios;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivCaptureVideo;

  @NonNull
  public final ImageView ivDocuments;

  @NonNull
  public final ImageView ivImages;

  @NonNull
  public final ImageView ivVideos;

  /**
   * TextView children; each field name mirrors the snake_case id bind searches for, for example
   * tv_add_audios for tvAddAudios.
   */
  @NonNull
  public final TextView tvAddAudios;

  @NonNull
  public final TextView tvAddDocuments;

  @NonNull
  public final TextView tvAddPhotos;

  @NonNull
  public final TextView tvAddVideos;

  @NonNull
  public final TextView tvAudios;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final TextView tvCaptureVideo;

  @NonNull
  public final TextView tvDocuments;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvTakeCapture;

  @NonNull
  public final TextView tvTakeCaptureVideo;

  @NonNull
  public final TextView tvVideos;

  /**
   * Plain View children, typed as View because bind asks for no more specific class for these ids.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  @NonNull
  public final View viewDivider5;

  @NonNull
  public final View viewSlash;

  /**
   * Private, so only bind can create instances, after it has checked every argument for null. The
   * parameter order must match bind's constructor call exactly: many parameters share a type, so
   * swapping two would still compile and silently bind the wrong views.
   */
  private LayoutAttachmentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAudios, @NonNull ConstraintLayout clCapture,
      @NonNull ConstraintLayout clCaptureVideo, @NonNull ConstraintLayout clDocument,
      @NonNull ConstraintLayout clImages, @NonNull ConstraintLayout clVideos,
      @NonNull ImageView ivAudios, @NonNull ImageView ivCapture, @NonNull ImageView ivCaptureVideo,
      @NonNull ImageView ivDocuments, @NonNull ImageView ivImages, @NonNull ImageView ivVideos,
      @NonNull TextView tvAddAudios, @NonNull TextView tvAddDocuments, @NonNull TextView tvAddPhotos,
      @NonNull TextView tvAddVideos, @NonNull TextView tvAudios, @NonNull TextView tvCapture,
      @NonNull TextView tvCaptureVideo, @NonNull TextView tvDocuments, @NonNull TextView tvImages,
      @NonNull TextView tvTakeCapture, @NonNull TextView tvTakeCaptureVideo,
      @NonNull TextView tvVideos, @NonNull View viewDivider1, @NonNull View viewDivider2,
      @NonNull View viewDivider3, @NonNull View viewDivider4, @NonNull View viewDivider5,
      @NonNull View viewSlash) {
    this.rootView = rootView;
    this.clAudios = clAudios;
    this.clCapture = clCapture;
    this.clCaptureVideo = clCaptureVideo;
    this.clDocument = clDocument;
    this.clImages = clImages;
    this.clVideos = clVideos;
    this.ivAudios = ivAudios;
    this.ivCapture = ivCapture;
    this.ivCaptureVideo = ivCaptureVideo;
    this.ivDocuments = ivDocuments;
    this.ivImages = ivImages;
    this.ivVideos = ivVideos;
    this.tvAddAudios = tvAddAudios;
    this.tvAddDocuments = tvAddDocuments;
    this.tvAddPhotos = tvAddPhotos;
    this.tvAddVideos = tvAddVideos;
    this.tvAudios = tvAudios;
    this.tvCapture = tvCapture;
    this.tvCaptureVideo = tvCaptureVideo;
    this.tvDocuments = tvDocuments;
    this.tvImages = tvImages;
    this.tvTakeCapture = tvTakeCapture;
    this.tvTakeCaptureVideo = tvTakeCaptureVideo;
    this.tvVideos = tvVideos;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
    this.viewDivider5 = viewDivider5;
    this.viewSlash = viewSlash;
  }

  /**
   * Returns the same view that was passed to bind, so the caller can add it to a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add it somewhere itself.
   */
  @NonNull
  public static LayoutAttachmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static LayoutAttachmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets LayoutInflater build layout params that
    // match the parent's type. Attaching separately below keeps the returned view the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_attachment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so an inflated layout that lacks any required id fails here
    // with the same exception.
    return bind(root);
  }

  /**
   * Searches under rootView for each required child by id and stops at the first null. rootView
   * must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static LayoutAttachmentBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still held in `id`.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path below instead of
    // repeating the throw thirty times.
    missingId: {
      // Example: if cl_audios is found but cl_capture is not, id is left at R.id.cl_capture, the
      // remaining twenty-eight lookups never run, and the exception names only that id.
      id = R.id.cl_audios;
      ConstraintLayout clAudios = ViewBindings.findChildViewById(rootView, id);
      if (clAudios == null) {
        break missingId;
      }

      id = R.id.cl_capture;
      ConstraintLayout clCapture = ViewBindings.findChildViewById(rootView, id);
      if (clCapture == null) {
        break missingId;
      }

      id = R.id.cl_capture_video;
      ConstraintLayout clCaptureVideo = ViewBindings.findChildViewById(rootView, id);
      if (clCaptureVideo == null) {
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

      id = R.id.cl_videos;
      ConstraintLayout clVideos = ViewBindings.findChildViewById(rootView, id);
      if (clVideos == null) {
        break missingId;
      }

      id = R.id.iv_audios;
      ImageView ivAudios = ViewBindings.findChildViewById(rootView, id);
      if (ivAudios == null) {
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

      id = R.id.iv_videos;
      ImageView ivVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivVideos == null) {
        break missingId;
      }

      id = R.id.tv_add_audios;
      TextView tvAddAudios = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAudios == null) {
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

      id = R.id.tv_add_videos;
      TextView tvAddVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVideos == null) {
        break missingId;
      }

      id = R.id.tv_audios;
      TextView tvAudios = ViewBindings.findChildViewById(rootView, id);
      if (tvAudios == null) {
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

      id = R.id.tv_take_capture_video;
      TextView tvTakeCaptureVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeCaptureVideo == null) {
        break missingId;
      }

      id = R.id.tv_videos;
      TextView tvVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvVideos == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_divider3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      id = R.id.view_divider4;
      View viewDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider4 == null) {
        break missingId;
      }

      id = R.id.view_divider5;
      View viewDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider5 == null) {
        break missingId;
      }

      id = R.id.view_slash;
      View viewSlash = ViewBindings.findChildViewById(rootView, id);
      if (viewSlash == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned a view. rootView is cast rather than
      // searched for because it is the inflated root, not one of its children.
      return new LayoutAttachmentBottomSheetBinding((ConstraintLayout) rootView, clAudios, clCapture,
          clCaptureVideo, clDocument, clImages, clVideos, ivAudios, ivCapture, ivCaptureVideo,
          ivDocuments, ivImages, ivVideos, tvAddAudios, tvAddDocuments, tvAddPhotos, tvAddVideos,
          tvAudios, tvCapture, tvCaptureVideo, tvDocuments, tvImages, tvTakeCapture,
          tvTakeCaptureVideo, tvVideos, viewDivider1, viewDivider2, viewDivider3, viewDivider4,
          viewDivider5, viewSlash);
    }
    // Turns the numeric id into its resource name, so the message says which view is missing
    // instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; any missing view ends in this NullPointerException carrying the
    // id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
