/*
 * Gives typed access to the views of the layout_clock_time_dialog layout: two buttons, seven
 * TextViews and one plain View. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up ten children by id in a fixed order and calls the private constructor only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first id it
 * did not find.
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

public final class LayoutClockTimeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final TextView clockTimeTitle;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final View hzView;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final TextView startDateET;

  @NonNull
  public final TextView startTimeET;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView timeZoneSpinner;

  @NonNull
  public final TextView timeZoneTitle;

  /**
   * Private, so bind is the only way to get an instance. bind passes views it has already
   * null-checked, and the constructor checks nothing itself.
   */
  private LayoutClockTimeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull TextView clockTimeTitle,
      @NonNull TextView dateTitle, @NonNull View hzView, @NonNull AppCompatButton okBtn,
      @NonNull TextView startDateET, @NonNull TextView startTimeET, @NonNull TextView timeTitle,
      @NonNull TextView timeZoneSpinner, @NonNull TextView timeZoneTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clockTimeTitle = clockTimeTitle;
    this.dateTitle = dateTitle;
    this.hzView = hzView;
    this.okBtn = okBtn;
    this.startDateET = startDateET;
    this.startTimeET = startTimeET;
    this.timeTitle = timeTitle;
    this.timeZoneSpinner = timeZoneSpinner;
    this.timeZoneTitle = timeZoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout parameters from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching itself would make it return the parent
    // rather than the layout root, and bind needs the layout root. The parent here only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_clock_time_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because the add is done here by hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockTimeDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. With both okBtn and timeTitle
      // absent, the break after okBtn fires first, so only okBtn is reported.
      id = R.id.cancelBtn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clockTimeTitle;
      TextView clockTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (clockTimeTitle == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.hz_view;
      View hzView = ViewBindings.findChildViewById(rootView, id);
      if (hzView == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.startDateET;
      TextView startDateET = ViewBindings.findChildViewById(rootView, id);
      if (startDateET == null) {
        break missingId;
      }

      id = R.id.startTimeET;
      TextView startTimeET = ViewBindings.findChildViewById(rootView, id);
      if (startTimeET == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.timeZoneSpinner;
      TextView timeZoneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneSpinner == null) {
        break missingId;
      }

      id = R.id.timeZoneTitle;
      TextView timeZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneTitle == null) {
        break missingId;
      }

      // Reached only after all ten views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, and that check comes after the lookups.
      return new LayoutClockTimeDialogBinding((ConstraintLayout) rootView, cancelBtn, clockTimeTitle,
          dateTitle, hzView, okBtn, startDateET, startTimeET, timeTitle, timeZoneSpinner,
          timeZoneTitle);
    }
    // getResourceName returns the full package:type/entry name, so a missing okBtn is reported by
    // its id/okBtn entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
