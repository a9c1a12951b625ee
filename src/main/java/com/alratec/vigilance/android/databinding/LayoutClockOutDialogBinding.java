/*
 * Binds the layout_clock_out_dialog layout, rooted in a ConstraintLayout, to eleven typed
 * children: two buttons, a radio group with two radio buttons, a nested ConstraintLayout, three
 * TextViews, an EditText and a plain View. The inflate overloads inflate the layout unattached,
 * optionally add it to a parent, and then call bind. bind looks up each id in order and constructs
 * the binding only when every lookup succeeds. A missing id raises NullPointerException with that
 * id's resource name, so a returned instance has no null fields.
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

public final class LayoutClockOutDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatButton, so the XML element under cancelBtn must be an AppCompatButton or
   * a subclass of it. continueBtn accepts any Button.
   */
  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final RadioGroup clockInRadioGrp;

  @NonNull
  public final ConstraintLayout configLayout;

  @NonNull
  public final TextView configTitle;

  @NonNull
  public final Button continueBtn;

  /**
   * currentDate and setDate are looked up from the root independently of clockInRadioGrp; bind
   * does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton currentDate;

  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final View hzView;

  @NonNull
  public final RadioButton setDate;

  @NonNull
  public final TextView txtDescClockOutDisclaimer;

  private LayoutClockOutDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull RadioGroup clockInRadioGrp,
      @NonNull ConstraintLayout configLayout, @NonNull TextView configTitle,
      @NonNull Button continueBtn, @NonNull RadioButton currentDate,
      @NonNull EditText descriptionEditText, @NonNull TextView descriptionTitle,
      @NonNull View hzView, @NonNull RadioButton setDate,
      @NonNull TextView txtDescClockOutDisclaimer) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clockInRadioGrp = clockInRadioGrp;
    this.configLayout = configLayout;
    this.configTitle = configTitle;
    this.continueBtn = continueBtn;
    this.currentDate = currentDate;
    this.descriptionEditText = descriptionEditText;
    this.descriptionTitle = descriptionTitle;
    this.hzView = hzView;
    this.setDate = setDate;
    this.txtDescClockOutDisclaimer = txtDescClockOutDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the dialog's root ConstraintLayout, not configLayout, which is a separate child
    // looked up by id.
    return rootView;
  }

  @NonNull
  public static LayoutClockOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes are dropped and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when the caller asked to attach, so the returned view is the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.layout_clock_out_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockOutDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      // Ids are checked in this order and only the first missing one is reported. For example, if
      // both configTitle and setDate are absent, the message names configTitle.
      id = R.id.cancelBtn;
      // findChildViewById searches only below rootView. A child of the wrong class throws
      // ClassCastException at this assignment before the null check runs.
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clockInRadioGrp;
      RadioGroup clockInRadioGrp = ViewBindings.findChildViewById(rootView, id);
      if (clockInRadioGrp == null) {
        break missingId;
      }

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

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.currentDate;
      RadioButton currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.descriptionEditText;
      EditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.hz_view;
      // hzView is held as a plain View, so any view class under hz_view passes.
      View hzView = ViewBindings.findChildViewById(rootView, id);
      if (hzView == null) {
        break missingId;
      }

      id = R.id.setDate;
      RadioButton setDate = ViewBindings.findChildViewById(rootView, id);
      if (setDate == null) {
        break missingId;
      }

      id = R.id.txtDescClockOutDisclaimer;
      TextView txtDescClockOutDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtDescClockOutDisclaimer == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException after all eleven lookups have succeeded.
      return new LayoutClockOutDialogBinding((ConstraintLayout) rootView, cancelBtn, clockInRadioGrp,
          configLayout, configTitle, continueBtn, currentDate, descriptionEditText, descriptionTitle,
          hzView, setDate, txtDescClockOutDisclaimer);
    }
    // Reached only by a break, so id holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
