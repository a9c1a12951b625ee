/*
 * Ties the accept dialog layout to typed references. inflate builds the tree from
 * R.layout.layout_update_usr_accept_dialog and hands its root to bind. bind looks up btn_ok and
 * dialog_desc, and either returns a binding holding both or throws, naming the first one that is
 * absent. The binding only stores these references, and getRoot returns the LinearLayout root.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

/**
 * View binding for layout_update_usr_accept_dialog (ServiceRequestFragment).
 */
public final class LayoutUpdateUsrAcceptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView dialogDesc;

  private LayoutUpdateUsrAcceptDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull TextView dialogDesc) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.dialogDesc = dialogDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateUsrAcceptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateUsrAcceptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes take effect. Passing false keeps the
    // returned view the layout's own root, which bind needs for its cast. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_update_usr_accept_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateUsrAcceptDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break jumps past the return to the throw, with id still holding the lookup that failed.
    // For example, a layout without btn_ok ends with a message ending in id/btn_ok.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dialog_desc;
      TextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new LayoutUpdateUsrAcceptDialogBinding((LinearLayout) rootView, btnOk, dialogDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
