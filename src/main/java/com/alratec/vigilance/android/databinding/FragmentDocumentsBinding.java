/*
 * Keeps typed references to the document list screen: back icon, progress overlay, list, header
 * and empty-state text. inflate creates the tree unattached and passes it to bind. bind resolves
 * the five ids in declaration order and stops at the first missing one with an exception naming
 * it, so any instance it returns has every field set.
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

import com.alratec.vigilance.android.R;

/**
 * View binding for fragment_documents (DocumentsFragment).
 */
public final class FragmentDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDocumentsBack;

  /**
   * A ConstraintLayout under cl_progress_bar; whatever it contains is not bound here.
   */
  @NonNull
  public final ConstraintLayout clProgressBar;

  @NonNull
  public final RecyclerView rclrViewDocumentsList;

  @NonNull
  public final TextView tvDocumentsHeader;

  @NonNull
  public final TextView tvEmptyMsg;

  private FragmentDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDocumentsBack, @NonNull ConstraintLayout clProgressBar,
      @NonNull RecyclerView rclrViewDocumentsList, @NonNull TextView tvDocumentsHeader,
      @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.btnDocumentsBack = btnDocumentsBack;
    this.clProgressBar = clProgressBar;
    this.rclrViewDocumentsList = rclrViewDocumentsList;
    this.tvDocumentsHeader = tvDocumentsHeader;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflate builds the root without parent layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_documents, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attachToParent true with no parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so breaking out leaves it on the id that failed.
    missingId: {
      id = R.id.btn_documents_back;
      ImageView btnDocumentsBack = ViewBindings.findChildViewById(rootView, id);
      if (btnDocumentsBack == null) {
        break missingId;
      }

      id = R.id.cl_progress_bar;
      ConstraintLayout clProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clProgressBar == null) {
        break missingId;
      }

      id = R.id.rclr_view_documents_list;
      RecyclerView rclrViewDocumentsList = ViewBindings.findChildViewById(rootView, id);
      if (rclrViewDocumentsList == null) {
        break missingId;
      }

      id = R.id.tv_documents_header;
      TextView tvDocumentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentsHeader == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the unchecked root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDocumentsBinding((ConstraintLayout) rootView, btnDocumentsBack,
          clProgressBar, rclrViewDocumentsList, tvDocumentsHeader, tvEmptyMsg);
    }
    // Example: without tv_empty_msg in the layout, id is R.id.tv_empty_msg and the message ends
    // with package:id/tv_empty_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
