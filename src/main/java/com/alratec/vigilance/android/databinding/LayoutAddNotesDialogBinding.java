/*
 * Gives typed access to the six views of a dialog layout rooted in a LinearLayout: two buttons, a
 * title, a text entry field and two date and time labels. inflate builds the tree from
 * R.layout.layout_add_notes_dialog and passes it to bind. bind finds every child by id or throws a
 * NullPointerException naming the first one it misses.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

/**
 * View binding for layout_add_notes_dialog, the add / edit note dialog of the time clock
 * (ScheduleClockInAdapter, ScheduleDetailsClockOut).
 */
public final class LayoutAddNotesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final TextView clockTimeTitle;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final EditText descriptionEditText;

  /**
   * Typed as TextView despite the ET suffix, as is startTimeET below, so only TextView methods
   * apply to them.
   */
  @NonNull
  public final TextView startDateET;

  @NonNull
  public final TextView startTimeET;

  private LayoutAddNotesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull TextView clockTimeTitle,
      @NonNull AppCompatButton continueBtn, @NonNull EditText descriptionEditText,
      @NonNull TextView startDateET, @NonNull TextView startTimeET) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clockTimeTitle = clockTimeTitle;
    this.continueBtn = continueBtn;
    this.descriptionEditText = descriptionEditText;
    this.startDateET = startDateET;
    this.startTimeET = startTimeET;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddNotesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added to it with addView. The
   * inflater still receives parent so the layout params fit it.
   */
  @NonNull
  public static LayoutAddNotesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the addView below does that at most once.
    View root = inflater.inflate(R.layout.layout_add_notes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order cancelBtn, clockTimeTitle, continueBtn, descriptionEditText,
   * startDateET, startTimeET. If continueBtn is missing, id still equals R.id.continueBtn when the
   * block is left, so the message names that id.
   */
  @NonNull
  public static LayoutAddNotesDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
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

      id = R.id.continueBtn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.descriptionEditText;
      EditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutAddNotesDialogBinding((LinearLayout) rootView, cancelBtn, clockTimeTitle,
          continueBtn, descriptionEditText, startDateET, startTimeET);
    }
    // Reached only after a break from the block above, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
