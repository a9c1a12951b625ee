/*
 * Binds the views of the layout_attachments_item layout: two ImageViews, two TextViews and a plain
 * View inside a root ConstraintLayout. inflate creates the view tree and passes it to bind, which
 * finds the five children by id and throws with the first missing id's name. Unlike the other
 * fields, clAttachment is not looked up: it is the root itself, so rootView and clAttachment
 * always refer to the same object.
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

public final class LayoutAttachmentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly under this name; changes made through it also
   * change the view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clAttachment;

  @NonNull
  public final ImageView ivAttachmentsDelete;

  @NonNull
  public final ImageView ivAttachmentsDownload;

  @NonNull
  public final TextView tvAttachmentsName;

  @NonNull
  public final TextView tvAttachmentsSize;

  @NonNull
  public final View viewAttachmentsLine1;

  private LayoutAttachmentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAttachment, @NonNull ImageView ivAttachmentsDelete,
      @NonNull ImageView ivAttachmentsDownload, @NonNull TextView tvAttachmentsName,
      @NonNull TextView tvAttachmentsSize, @NonNull View viewAttachmentsLine1) {
    this.rootView = rootView;
    this.clAttachment = clAttachment;
    this.ivAttachmentsDelete = ivAttachmentsDelete;
    this.ivAttachmentsDownload = ivAttachmentsDownload;
    this.tvAttachmentsName = tvAttachmentsName;
    this.tvAttachmentsSize = tvAttachmentsSize;
    this.viewAttachmentsLine1 = viewAttachmentsLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; with false
   * it only shapes the layout params of the inflated root.
   */
  @NonNull
  public static LayoutAttachmentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attachments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still held in `id`.
    int id;
    missingId: {
      // The root is cast instead of searched for, so this step has no null check and never sets
      // id. The cast throws ClassCastException before any lookup if the root is not a
      // ConstraintLayout. id is still assigned before every break below, as Java's
      // definite-assignment rule requires for its use after the block.
      ConstraintLayout clAttachment = (ConstraintLayout) rootView;

      // Example: if iv_attachments_delete is found but iv_attachments_download is not, id stays at
      // R.id.iv_attachments_download and the three later lookups are skipped.
      id = R.id.iv_attachments_delete;
      ImageView ivAttachmentsDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentsDelete == null) {
        break missingId;
      }

      id = R.id.iv_attachments_download;
      ImageView ivAttachmentsDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentsDownload == null) {
        break missingId;
      }

      id = R.id.tv_attachments_name;
      TextView tvAttachmentsName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentsName == null) {
        break missingId;
      }

      id = R.id.tv_attachments_size;
      TextView tvAttachmentsSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentsSize == null) {
        break missingId;
      }

      id = R.id.view_attachments_line1;
      View viewAttachmentsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAttachmentsLine1 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as clAttachment.
      return new LayoutAttachmentsItemBinding((ConstraintLayout) rootView, clAttachment,
          ivAttachmentsDelete, ivAttachmentsDownload, tvAttachmentsName, tvAttachmentsSize,
          viewAttachmentsLine1);
    }
    // Only a failed lookup reaches this point. The message carries the id's resource name, so it
    // points at the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
