/*
 * Wraps the layout_general_alert view tree so callers get typed references to its OK
 * AppCompatButton, the hzView divider view and the title and description TextViews. inflate builds
 * the tree and passes it to bind, which resolves the four children in order and constructs the
 * holder only if all are present. A missing child produces a NullPointerException naming its
 * resource.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class LayoutGeneralAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so a view with this ID of an incompatible type fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final View hzView;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  private LayoutGeneralAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull View hzView, @NonNull TextView txtDesc,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.hzView = hzView;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeneralAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeneralAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned view is always the alert's root.
    View root = inflater.inflate(R.layout.layout_general_alert, parent, false);
    // A null parent combined with attachToParent true throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout and must contain all four IDs below it.
   * Otherwise an exception is thrown and no binding is returned.
   */
  @NonNull
  public static LayoutGeneralAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the absent view.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.hz_view;
      View hzView = ViewBindings.findChildViewById(rootView, id);
      if (hzView == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutGeneralAlertBinding((ConstraintLayout) rootView, btnOk, hzView, txtDesc,
          txtTitle);
    }
    // For example, if btn_ok and hz_view resolve but txt_desc does not, id is R.id.txt_desc and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
