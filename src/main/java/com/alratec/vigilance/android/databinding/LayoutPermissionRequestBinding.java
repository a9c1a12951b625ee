/*
 * Holds typed references to the views of the layout_permission_request layout: six text views and
 * one plain view under a LinearLayout root. Callers either inflate the layout through this class
 * or pass an existing root to bind. inflate builds the tree without attaching it, attaches it by
 * hand when asked, and passes the root to bind. bind looks up all seven children by ID in a fixed
 * order and fails on the first that is missing.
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

public final class LayoutPermissionRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the layout's view with this ID must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView btnEnable;

  @NonNull
  public final TextView txtAppPerm;

  @NonNull
  public final TextView txtLocDes;

  @NonNull
  public final TextView txtLocHeader;

  @NonNull
  public final TextView txtPhoneDes;

  @NonNull
  public final TextView txtPhoneHeader;

  /**
   * A plain View, so bind accepts any widget type for this ID.
   */
  @NonNull
  public final View view2;

  private LayoutPermissionRequestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEnable, @NonNull TextView txtAppPerm, @NonNull TextView txtLocDes,
      @NonNull TextView txtLocHeader, @NonNull TextView txtPhoneDes,
      @NonNull TextView txtPhoneHeader, @NonNull View view2) {
    this.rootView = rootView;
    this.btnEnable = btnEnable;
    this.txtAppPerm = txtAppPerm;
    this.txtLocDes = txtLocDes;
    this.txtLocHeader = txtLocHeader;
    this.txtPhoneDes = txtPhoneDes;
    this.txtPhoneHeader = txtPhoneHeader;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; the parent only supplies layout params, so the layout's
    // own root reaches bind.
    View root = inflater.inflate(R.layout.layout_permission_request, parent, false);
    // attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionRequestBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so a break leaves the failing ID in id. Only
    // the first missing view in this order is reported, even if later ones are also missing.
    missingId: {
      id = R.id.btn_enable;
      // findChildViewById returns null when no descendant of the root has this ID, which sends
      // control to the error path.
      TextView btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.txt_app_perm;
      TextView txtAppPerm = ViewBindings.findChildViewById(rootView, id);
      if (txtAppPerm == null) {
        break missingId;
      }

      id = R.id.txt_loc_des;
      TextView txtLocDes = ViewBindings.findChildViewById(rootView, id);
      if (txtLocDes == null) {
        break missingId;
      }

      id = R.id.txt_loc_header;
      TextView txtLocHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtLocHeader == null) {
        break missingId;
      }

      id = R.id.txt_phone_des;
      TextView txtPhoneDes = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneDes == null) {
        break missingId;
      }

      id = R.id.txt_phone_header;
      TextView txtPhoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneHeader == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutPermissionRequestBinding((LinearLayout) rootView, btnEnable, txtAppPerm,
          txtLocDes, txtLocHeader, txtPhoneDes, txtPhoneHeader, view2);
    }
    // getResourceName gives the full name of the missing ID, in the form package:id/txt_loc_des,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
