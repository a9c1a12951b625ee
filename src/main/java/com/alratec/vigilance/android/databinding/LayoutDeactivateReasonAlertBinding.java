/*
 * Gives typed access to the views of the layout_deactivate_reason_alert layout. This covers two
 * buttons, a nested ConstraintLayout, two TextViews, an EditText, a plain View, three RadioButtons
 * and a RadioGroup. The inflate overloads create the tree and pass its root to bind. bind looks up
 * eleven children by id in a fixed order and builds the binding only when all exist. Otherwise it
 * throws a NullPointerException naming the first id that came back null.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class LayoutDeactivateReasonAlertBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is a different object from configLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final Button btnDeactivate;

  @NonNull
  public final ConstraintLayout configLayout;

  @NonNull
  public final TextView configTitle;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final View hzView;

  /**
   * rb1, rb2 and rb3 are three separate lookups, each needed on its own. None of them is reached
   * through rgDeactivateReason.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rgDeactivateReason;

  /**
   * Private, with bind as its only caller. By the time it runs, every argument has passed a null
   * check, so all public fields are non-null.
   */
  private LayoutDeactivateReasonAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull Button btnDeactivate,
      @NonNull ConstraintLayout configLayout, @NonNull TextView configTitle,
      @NonNull TextView descriptionTitle, @NonNull EditText etDesc, @NonNull View hzView,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioGroup rgDeactivateReason) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDeactivate = btnDeactivate;
    this.configLayout = configLayout;
    this.configTitle = configTitle;
    this.descriptionTitle = descriptionTitle;
    this.etDesc = etDesc;
    this.hzView = hzView;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rgDeactivateReason = rgDeactivateReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeactivateReasonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeactivateReasonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the layout root even with a parent. The parent
    // only contributes layout parameters, and bind depends on getting that root.
    View root = inflater.inflate(R.layout.layout_deactivate_reason_alert, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The add happens here instead of inside the
      // inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeactivateReasonAlertBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup. After a break it holds the id that failed, which the error
    // path turns into a name.
    int id;
    missingId: {
      // Checks follow this order and end at the first miss. If both btnDeactivate and rb3 are
      // absent, only btnDeactivate is reported because it is checked earlier.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDeactivate;
      Button btnDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnDeactivate == null) {
        break missingId;
      }

      // A ConstraintLayout below the root, found by id like the other children. It is not the
      // root.
      id = R.id.configLayout;
      ConstraintLayout configLayout = ViewBindings.findChildViewById(rootView, id);
      if (configLayout == null) {
        break missingId;
      }

      id = R.id.configTitle;
      TextView configTitle = ViewBindings.findChildViewById(rootView, id);
      if (configTitle == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.hz_view;
      View hzView = ViewBindings.findChildViewById(rootView, id);
      if (hzView == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rg_deactivate_reason;
      RadioGroup rgDeactivateReason = ViewBindings.findChildViewById(rootView, id);
      if (rgDeactivateReason == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LayoutDeactivateReasonAlertBinding((ConstraintLayout) rootView, btnCancel,
          btnDeactivate, configLayout, configTitle, descriptionTitle, etDesc, hzView, rb1, rb2, rb3,
          rgDeactivateReason);
    }
    // getResourceName gives a package:type/entry name for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
