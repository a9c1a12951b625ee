/*
 * Gives typed references to the views of the layout_chat_bottom_sheet layout, which has a
 * ConstraintLayout root and twenty required children: four ConstraintLayouts, four ImageViews,
 * eight TextViews and four plain Views. Both inflate overloads inflate the layout and then pass
 * its root to bind. bind looks up every child id in turn and either builds the binding through the
 * private constructor or throws, naming the first id it could not find. The constructor is private
 * and only bind calls it, so every public field of a returned instance is non-null. Nothing is
 * cached, and each call returns a new instance over the root it was given.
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

public final class LayoutChatBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAudios;

  @NonNull
  public final ConstraintLayout clDocument;

  @NonNull
  public final ConstraintLayout clImages;

  @NonNull
  public final ConstraintLayout clVideos;

  @NonNull
  public final ImageView ivAudios;

  @NonNull
  public final ImageView ivDocuments;

  @NonNull
  public final ImageView ivImages;

  @NonNull
  public final ImageView ivVideos;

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
  public final TextView tvDocuments;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvVideos;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewSlash;

  private LayoutChatBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAudios, @NonNull ConstraintLayout clDocument,
      @NonNull ConstraintLayout clImages, @NonNull ConstraintLayout clVideos,
      @NonNull ImageView ivAudios, @NonNull ImageView ivDocuments, @NonNull ImageView ivImages,
      @NonNull ImageView ivVideos, @NonNull TextView tvAddAudios, @NonNull TextView tvAddDocuments,
      @NonNull TextView tvAddPhotos, @NonNull TextView tvAddVideos, @NonNull TextView tvAudios,
      @NonNull TextView tvDocuments, @NonNull TextView tvImages, @NonNull TextView tvVideos,
      @NonNull View viewDivider1, @NonNull View viewDivider2, @NonNull View viewDivider3,
      @NonNull View viewSlash) {
    this.rootView = rootView;
    this.clAudios = clAudios;
    this.clDocument = clDocument;
    this.clImages = clImages;
    this.clVideos = clVideos;
    this.ivAudios = ivAudios;
    this.ivDocuments = ivDocuments;
    this.ivImages = ivImages;
    this.ivVideos = ivVideos;
    this.tvAddAudios = tvAddAudios;
    this.tvAddDocuments = tvAddDocuments;
    this.tvAddPhotos = tvAddPhotos;
    this.tvAddVideos = tvAddVideos;
    this.tvAudios = tvAudios;
    this.tvDocuments = tvDocuments;
    this.tvImages = tvImages;
    this.tvVideos = tvVideos;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewSlash = viewSlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the inflated layout root passed to bind. When inflate attached it to a parent, it is
    // still the root and not that parent.
    return rootView;
  }

  @NonNull
  public static LayoutChatBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's own
    // layout_* attributes in the XML are dropped. Use the three-argument form when the view will
    // go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so the inflater
    // returns the layout root rather than the parent. parent still supplies the layout parameters,
    // and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_chat_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; if parent is null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutChatBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      // Children are checked in this fixed order, which is alphabetical by id name, and that order
      // decides which id is reported. For example, if both iv_images and view_slash are absent,
      // the message names iv_images.
      id = R.id.cl_audios;
      // ViewBindings.findChildViewById searches only below the root and returns null for a root
      // that is not a ViewGroup, so such a root fails here at cl_audios. A view of another class
      // under this id throws ClassCastException at the assignment instead of reaching the null
      // check.
      ConstraintLayout clAudios = ViewBindings.findChildViewById(rootView, id);
      if (clAudios == null) {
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

      id = R.id.view_slash;
      View viewSlash = ViewBindings.findChildViewById(rootView, id);
      if (viewSlash == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all twenty lookups have succeeded.
      return new LayoutChatBottomSheetBinding((ConstraintLayout) rootView, clAudios, clDocument,
          clImages, clVideos, ivAudios, ivDocuments, ivImages, ivVideos, tvAddAudios,
          tvAddDocuments, tvAddPhotos, tvAddVideos, tvAudios, tvDocuments, tvImages, tvVideos,
          viewDivider1, viewDivider2, viewDivider3, viewSlash);
    }
    // This line is reached only through a break, so id still holds the resource id that was last
    // looked up and found missing. getResourceName turns it into the package:type/name form used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
