/*
 * Wraps the layout_expense_attachment view tree, whose root ConstraintLayout also serves as the
 * clAttachment field, and exposes its delete and download images, name and size texts and a line
 * view as typed fields. inflate creates the tree and forwards it to bind. bind resolves the five
 * children under the root in order and only then calls the private constructor, so a partly bound
 * instance never exists. A missing child ends binding with a NullPointerException naming that
 * child's resource.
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

public final class LayoutExpenseAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root itself without a lookup, so it can never
   * be the view reported as missing.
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

  private LayoutExpenseAttachmentBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutExpenseAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpenseAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the inflated root, which
    // bind requires to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_expense_attachment, parent, false);
    // If attachToParent is true and parent is null, addView throws, so callers that attach must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order delete, download, name, size, line. The first null result decides
   * which ID the exception reports, even when later views are also missing.
   */
  @NonNull
  public static LayoutExpenseAttachmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout clAttachment = (ConstraintLayout) rootView;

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

      return new LayoutExpenseAttachmentBinding((ConstraintLayout) rootView, clAttachment,
          ivAttachmentsDelete, ivAttachmentsDownload, tvAttachmentsName, tvAttachmentsSize,
          viewAttachmentsLine1);
    }
    // For example, if iv_attachments_delete is present but iv_attachments_download is not, the
    // block breaks with id set to R.id.iv_attachments_download, and that resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
