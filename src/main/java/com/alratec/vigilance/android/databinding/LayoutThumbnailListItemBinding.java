/*
 * Binds a thumbnail card layout: a MaterialCardView root holding an image, a Twilio VideoView and
 * a name label. inflate creates the view tree and passes the card to bind. bind casts the card
 * first, then looks up the three children by id and throws with the first missing id. The
 * constructor stores the card both as rootView and as cvThumbnail.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alratec.vigilance.android.R;
import com.twilio.video.VideoView;

/**
 * Unlike a ConstraintLayout-rooted binding, getRoot here returns a MaterialCardView, so the root
 * must be a card of that type or bind throws ClassCastException.
 */
public final class LayoutThumbnailListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as the root, taken from the view given to bind and not found by id.
   */
  @NonNull
  public final MaterialCardView cvThumbnail;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Bound by id like the other children. It must be a com.twilio.video.VideoView, because the
   * lookup result is assigned to that type.
   */
  @NonNull
  public final VideoView thumbnailVideoView;

  @NonNull
  public final TextView tvName;

  private LayoutThumbnailListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvThumbnail, @NonNull ImageView ivVideo,
      @NonNull VideoView thumbnailVideoView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvThumbnail = cvThumbnail;
    this.ivVideo = ivVideo;
    this.thumbnailVideoView = thumbnailVideoView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThumbnailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThumbnailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card itself. When attachToParent is true, parent must be
    // non-null, since addView is called on it by hand.
    View root = inflater.inflate(R.layout.layout_thumbnail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThumbnailListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type is reported as
      // ClassCastException rather than as a missing id.
      MaterialCardView cvThumbnail = (MaterialCardView) rootView;

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // Checks run in the order iv_video, thumbnailVideoView, tv_name. If the last two are both
      // absent, only thumbnailVideoView is named.
      id = R.id.thumbnailVideoView;
      VideoView thumbnailVideoView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideoView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutThumbnailListItemBinding((MaterialCardView) rootView, cvThumbnail, ivVideo,
          thumbnailVideoView, tvName);
    }
    // The resource name in the form package:id/entry goes into the message. The exception means
    // callers never see a card with unbound fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
