/*
 * Gives typed access to the views of the layout_documents_item layout. The root ConstraintLayout
 * is held twice, as the private rootView and the public clAttachment. bind takes clAttachment from
 * the root itself, then looks up an ImageView, two TextViews and a plain View by id in order. Any
 * missing view ends in a NullPointerException naming its id. When all are found, the private
 * constructor stores them.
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

public final class LayoutDocumentsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as clAttachment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, so it shares every property change with rootView.
   */
  @NonNull
  public final ConstraintLayout clAttachment;

  @NonNull
  public final ImageView ivDocumentsDownload;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final TextView tvDocumentSize;

  @NonNull
  public final View viewDocumentLine1;

  /**
   * Only bind calls this, with non-null views, so each public field is set in every instance.
   */
  private LayoutDocumentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAttachment, @NonNull ImageView ivDocumentsDownload,
      @NonNull TextView tvDocumentName, @NonNull TextView tvDocumentSize,
      @NonNull View viewDocumentLine1) {
    this.rootView = rootView;
    this.clAttachment = clAttachment;
    this.ivDocumentsDownload = ivDocumentsDownload;
    this.tvDocumentName = tvDocumentName;
    this.tvDocumentSize = tvDocumentSize;
    this.viewDocumentLine1 = viewDocumentLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_documents_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast from the root, not found by lookup, because findChildViewById searches only below the
      // root. This runs before any lookup, so a root of another type throws ClassCastException
      // before any missing-view check.
      ConstraintLayout clAttachment = (ConstraintLayout) rootView;

      // Lookups stop at the first null. With both the download icon and tv_document_size absent,
      // only iv_documents_download is reported.
      id = R.id.iv_documents_download;
      ImageView ivDocumentsDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentsDownload == null) {
        break missingId;
      }

      id = R.id.tv_document_name;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tv_document_size;
      TextView tvDocumentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentSize == null) {
        break missingId;
      }

      id = R.id.view_document_line1;
      View viewDocumentLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDocumentLine1 == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as clAttachment.
      return new LayoutDocumentsItemBinding((ConstraintLayout) rootView, clAttachment,
          ivDocumentsDownload, tvDocumentName, tvDocumentSize, viewDocumentLine1);
    }
    // getResourceName gives the package:type/entry name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
