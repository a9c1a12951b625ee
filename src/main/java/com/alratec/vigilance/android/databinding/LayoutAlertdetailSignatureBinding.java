/*
 * Binds the layout_alertdetail_signature layout to six TextView children under a LinearLayout
 * root. inflate builds the view tree and passes its root to bind. bind looks up the six children
 * in a fixed order and hands them to the private constructor only if all are present, so a binding
 * never holds a null view. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class LayoutAlertdetailSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final TextView titleSignature;

  @NonNull
  public final TextView titleSource;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSource;

  /**
   * Private so that bind is the only way to create a binding, and bind calls it only after all six
   * views are found.
   */
  private LayoutAlertdetailSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleDescription, @NonNull TextView titleSignature,
      @NonNull TextView titleSource, @NonNull TextView tvDescription, @NonNull TextView tvSignature,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.titleDescription = titleDescription;
    this.titleSignature = titleSignature;
    this.titleSource = titleSource;
    this.tvDescription = tvDescription;
    this.tvSignature = tvSignature;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertdetailSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertdetailSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here, so attachToParent set to true
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_alertdetail_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertdetailSignatureBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves id set to the view that failed, and the code after this block turns it
    // into the error message.
    missingId: {
      // The three title views are looked up before the three tv views, so if title_source and
      // tv_description are both missing, the error names title_source.
      id = R.id.title_description;
      TextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.title_signature;
      TextView titleSignature = ViewBindings.findChildViewById(rootView, id);
      if (titleSignature == null) {
        break missingId;
      }

      id = R.id.title_source;
      TextView titleSource = ViewBindings.findChildViewById(rootView, id);
      if (titleSource == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a LinearLayout, even when all six
      // children were found.
      return new LayoutAlertdetailSignatureBinding((LinearLayout) rootView, titleDescription,
          titleSignature, titleSource, tvDescription, tvSignature, tvSource);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
