/*
 * Holds typed references to the views of the pdf_layout_dialog layout. inflate builds the layout
 * from R.layout.pdf_layout_dialog and hands the root to bind. bind looks up five child views by id
 * in a fixed order and throws a NullPointerException naming the first one not found. Otherwise it
 * casts the root to ConstraintLayout and stores all six references.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class PdfLayoutDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five public fields are set once by the constructor and are non-null, since bind constructs
   * only after every lookup succeeded.
   */
  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final LinearLayout acceptLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout pdfContainer;

  @NonNull
  public final ScrollView scrollView;

  private PdfLayoutDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull LinearLayout acceptLayout,
      @NonNull CheckBox checkBox, @NonNull LinearLayout pdfContainer,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptLayout = acceptLayout;
    this.checkBox = checkBox;
    this.pdfContainer = pdfContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, while false leaves attaching to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pdf_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfLayoutDialogBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block and its id is reported.
    int id;
    // Lookups run in the order written, so when several views are missing only the first is
    // reported. For example, a layout lacking both checkBox and scrollView reports checkBox.
    missingId: {
      id = R.id.acceptButton;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.acceptLayout;
      LinearLayout acceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptLayout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.pdfContainer;
      LinearLayout pdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new PdfLayoutDialogBinding((ConstraintLayout) rootView, acceptButton, acceptLayout,
          checkBox, pdfContainer, scrollView);
    }
    // Reached only through a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
