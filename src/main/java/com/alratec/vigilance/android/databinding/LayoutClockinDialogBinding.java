/*
 * Gives typed access to the views of the layout_clockin_dialog layout: two buttons, a RadioGroup
 * with two RadioButtons, a nested ConstraintLayout, two TextViews and a plain View. The inflate
 * overloads create the view tree and hand its root to bind. bind resolves nine children by id,
 * stops at the first one missing, and turns that id into a NullPointerException message. When all
 * are present it builds the binding through the private constructor. getRoot then returns the root
 * layout for the caller to show.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class LayoutClockinDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final RadioButton currentDate;

  @NonNull
  public final View hzView;

  @NonNull
  public final RadioButton setDate;

  @NonNull
  public final TextView txtDescClockInDisclaimer;

  /**
   * Only bind calls this, after checking every argument, so all public fields are non-null in any
   * instance.
   */
  private LayoutClockinDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull RadioGroup clockInRadioGrp,
      @NonNull ConstraintLayout configLayout, @NonNull TextView configTitle,
      @NonNull Button continueBtn, @NonNull RadioButton currentDate, @NonNull View hzView,
      @NonNull RadioButton setDate, @NonNull TextView txtDescClockInDisclaimer) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clockInRadioGrp = clockInRadioGrp;
    this.configLayout = configLayout;
    this.configTitle = configTitle;
    this.continueBtn = continueBtn;
    this.currentDate = currentDate;
    this.hzView = hzView;
    this.setDate = setDate;
    this.txtDescClockInDisclaimer = txtDescClockInDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is created with no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. This keeps the return value the layout root even when a
    // parent is given, while the parent still provides layout parameters.
    View root = inflater.inflate(R.layout.layout_clockin_dialog, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null, since the add is done by hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockinDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it holding the id that returned null.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clockInRadioGrp;
      RadioGroup clockInRadioGrp = ViewBindings.findChildViewById(rootView, id);
      if (clockInRadioGrp == null) {
        break missingId;
      }

      // configLayout is looked up below the root like any other child. It is not the root, even
      // though both are ConstraintLayouts.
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

      id = R.id.hz_view;
      View hzView = ViewBindings.findChildViewById(rootView, id);
      if (hzView == null) {
        break missingId;
      }

      id = R.id.setDate;
      RadioButton setDate = ViewBindings.findChildViewById(rootView, id);
      if (setDate == null) {
        break missingId;
      }

      id = R.id.txtDescClockInDisclaimer;
      TextView txtDescClockInDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtDescClockInDisclaimer == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass. A root of another type fails here with
      // ClassCastException, not with the missing-view error.
      return new LayoutClockinDialogBinding((ConstraintLayout) rootView, cancelBtn, clockInRadioGrp,
          configLayout, configTitle, continueBtn, currentDate, hzView, setDate,
          txtDescClockInDisclaimer);
    }
    // getResourceName gives the package:type/entry name of the first id in check order that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
