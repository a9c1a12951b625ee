/*
 * Gives typed access to the eleven child views of the spinner_alert_dialog layout, whose root is a
 * RelativeLayout. Either inflate overload inflates the layout and ends in bind. bind looks each id
 * up in turn, stops at the first missing one, and otherwise passes every reference to the private
 * constructor. The caller then reads the public fields and shows getRoot.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class SpinnerAlertDialogBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as RelativeLayout, the type bind casts the given view
   * to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText alertSearchEditText;

  @NonNull
  public final ListView alertSearchListView;

  @NonNull
  public final CheckBox allCheckbox;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RelativeLayout relActionBtn;

  @NonNull
  public final RelativeLayout relListview;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtFilterTitle;

  @NonNull
  public final View view2;

  /**
   * Reached only from bind, which has checked each argument for null before calling.
   */
  private SpinnerAlertDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText alertSearchEditText, @NonNull ListView alertSearchListView,
      @NonNull CheckBox allCheckbox, @NonNull TextView btnCancel, @NonNull TextView btnOk,
      @NonNull TextView empty, @NonNull RelativeLayout relActionBtn,
      @NonNull RelativeLayout relListview, @NonNull TextView txtAll,
      @NonNull TextView txtFilterTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.alertSearchEditText = alertSearchEditText;
    this.alertSearchListView = alertSearchListView;
    this.allCheckbox = allCheckbox;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.empty = empty;
    this.relActionBtn = relActionBtn;
    this.relListview = relListview;
    this.txtAll = txtAll;
    this.txtFilterTitle = txtFilterTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving the caller to add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialog root, not the parent, which bind
    // requires; a given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.spinner_alert_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException when a found
   * view or the root has a type other than the one declared.
   */
  @NonNull
  public static SpinnerAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With the order used here, a layout lacking both btn_ok and view2 is reported as missing
    // btn_ok, since the block is left before view2 is ever looked up.
    missingId: {
      id = R.id.alertSearchEditText;
      EditText alertSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (alertSearchEditText == null) {
        break missingId;
      }

      id = R.id.alertSearchListView;
      ListView alertSearchListView = ViewBindings.findChildViewById(rootView, id);
      if (alertSearchListView == null) {
        break missingId;
      }

      id = R.id.allCheckbox;
      CheckBox allCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckbox == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.rel_action_btn;
      RelativeLayout relActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (relActionBtn == null) {
        break missingId;
      }

      id = R.id.rel_listview;
      RelativeLayout relListview = ViewBindings.findChildViewById(rootView, id);
      if (relListview == null) {
        break missingId;
      }

      id = R.id.txt_all;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txt_filter_title;
      TextView txtFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Only reached after all eleven lookups returned views.
      return new SpinnerAlertDialogBinding((RelativeLayout) rootView, alertSearchEditText,
          alertSearchListView, allCheckbox, btnCancel, btnOk, empty, relActionBtn, relListview,
          txtAll, txtFilterTitle, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with a field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
