/*
 * Holds typed references to the views of the fragment_schedule_details_clock_out layout. inflate
 * builds the view tree and passes its root to bind, which looks up each required child by id in a
 * fixed order. If all are found, it hands them to the private constructor; otherwise it throws,
 * naming the first one missing. The layout's root is also exposed as a field of its own,
 * clockoutFragmentContainer, next to the ViewBinding root returned by getRoot, and the two are the
 * same object.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

/**
 * Created only through bind; every public field is final and refers into the tree whose top is
 * rootView.
 */
public final class FragmentScheduleDetailsClockOutBinding implements ViewBinding {
  /**
   * The outermost view of the layout, private and returned by getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addNotesBtn;

  @NonNull
  public final TextView appBarText;

  @NonNull
  public final ImageView btnClockOutBack;

  /**
   * Same id as clButtonLayout in the clock-in binding, but a LinearLayout here, so code that
   * handles both screens cannot treat the field as one type.
   */
  @NonNull
  public final LinearLayout clButtonLayout;

  @NonNull
  public final LinearLayout clButtonLayout2;

  /**
   * The error container; tvErrorMsg further down is bound separately, so callers change its text
   * and this layout's visibility through two different fields.
   */
  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final AppCompatButton clockBtn;

  @NonNull
  public final TextView clockInTimerText;

  @NonNull
  public final ConstraintLayout clockLayout;

  @NonNull
  public final ImageView clockList;

  @NonNull
  public final TextView clockTimeLabel;

  /**
   * Refers to the same object as rootView, so this field and getRoot() can be used
   * interchangeably.
   */
  @NonNull
  public final ConstraintLayout clockoutFragmentContainer;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView dayTextLabel;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView hrsText;

  @NonNull
  public final TextView hrsTextLabel;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  /**
   * A ConstraintLayout, not an indicator; the spinning indicator is pbServiceRequest.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final ImageView timerIcon;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView usrIdText;

  @NonNull
  public final View view18;

  @NonNull
  public final AppCompatButton viewNotesBtn;

  /**
   * Called only by bind after every lookup has succeeded, so no field is ever null; the arguments
   * follow the field declaration order.
   */
  private FragmentScheduleDetailsClockOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addNotesBtn, @NonNull TextView appBarText,
      @NonNull ImageView btnClockOutBack, @NonNull LinearLayout clButtonLayout,
      @NonNull LinearLayout clButtonLayout2, @NonNull ConstraintLayout clError,
      @NonNull AppCompatButton clockBtn, @NonNull TextView clockInTimerText,
      @NonNull ConstraintLayout clockLayout, @NonNull ImageView clockList,
      @NonNull TextView clockTimeLabel, @NonNull ConstraintLayout clockoutFragmentContainer,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView dayText,
      @NonNull TextView dayTextLabel, @NonNull Guideline guideline24,
      @NonNull Guideline guideline25, @NonNull Guideline guideline26,
      @NonNull Guideline guideline4, @NonNull TextView hrsText, @NonNull TextView hrsTextLabel,
      @NonNull ImageView imageView11, @NonNull CircularProgressIndicator pbServiceRequest,
      @NonNull ConstraintLayout progressBar, @NonNull ImageView timerIcon,
      @NonNull TextView tvErrorMsg, @NonNull TextView usrIdText, @NonNull View view18,
      @NonNull AppCompatButton viewNotesBtn) {
    this.rootView = rootView;
    this.addNotesBtn = addNotesBtn;
    this.appBarText = appBarText;
    this.btnClockOutBack = btnClockOutBack;
    this.clButtonLayout = clButtonLayout;
    this.clButtonLayout2 = clButtonLayout2;
    this.clError = clError;
    this.clockBtn = clockBtn;
    this.clockInTimerText = clockInTimerText;
    this.clockLayout = clockLayout;
    this.clockList = clockList;
    this.clockTimeLabel = clockTimeLabel;
    this.clockoutFragmentContainer = clockoutFragmentContainer;
    this.constraintLayout2 = constraintLayout2;
    this.dayText = dayText;
    this.dayTextLabel = dayTextLabel;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline4 = guideline4;
    this.hrsText = hrsText;
    this.hrsTextLabel = hrsTextLabel;
    this.imageView11 = imageView11;
    this.pbServiceRequest = pbServiceRequest;
    this.progressBar = progressBar;
    this.timerIcon = timerIcon;
    this.tvErrorMsg = tvErrorMsg;
    this.usrIdText = usrIdText;
    this.view18 = view18;
    this.viewNotesBtn = viewNotesBtn;
  }

  /**
   * Returns the exact root instance given to bind, the same object as clockoutFragmentContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no LayoutParams and the
   * view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentScheduleDetailsClockOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDetailsClockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout's own root rather than
    // parent; the parent, if given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_schedule_details_clock_out, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose children carry these ids, but the root must be a ConstraintLayout,
   * since it is cast once for clockoutFragmentContainer and again for the constructor.
   */
  @NonNull
  public static FragmentScheduleDetailsClockOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If every check passes, the return inside the block exits the method, so the exception after
    // the block runs only after a break.
    missingId: {
      // Order matters for the message: if add_notes_btn and cl_error are both missing, only
      // add_notes_btn is reported, because the block exits at the first check.
      id = R.id.add_notes_btn;
      // findChildViewById searches only the children of rootView and their subtrees, never
      // rootView itself, and returns null when nothing matches; a root that is not a ViewGroup
      // fails on this first lookup.
      AppCompatButton addNotesBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNotesBtn == null) {
        break missingId;
      }

      id = R.id.appBarText;
      TextView appBarText = ViewBindings.findChildViewById(rootView, id);
      if (appBarText == null) {
        break missingId;
      }

      id = R.id.btn_clock_out_back;
      ImageView btnClockOutBack = ViewBindings.findChildViewById(rootView, id);
      if (btnClockOutBack == null) {
        break missingId;
      }

      id = R.id.clButtonLayout;
      LinearLayout clButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (clButtonLayout == null) {
        break missingId;
      }

      id = R.id.clButtonLayout2;
      LinearLayout clButtonLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (clButtonLayout2 == null) {
        break missingId;
      }

      id = R.id.cl_error;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.clock_btn;
      AppCompatButton clockBtn = ViewBindings.findChildViewById(rootView, id);
      if (clockBtn == null) {
        break missingId;
      }

      id = R.id.clockInTimerText;
      TextView clockInTimerText = ViewBindings.findChildViewById(rootView, id);
      if (clockInTimerText == null) {
        break missingId;
      }

      id = R.id.clock_layout;
      ConstraintLayout clockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLayout == null) {
        break missingId;
      }

      id = R.id.clock_list;
      ImageView clockList = ViewBindings.findChildViewById(rootView, id);
      if (clockList == null) {
        break missingId;
      }

      id = R.id.clockTimeLabel;
      TextView clockTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (clockTimeLabel == null) {
        break missingId;
      }

      // There is no lookup for this view because it is the root itself, which findChildViewById
      // never matches. The cast runs before the remaining lookups, so a ViewGroup root of another
      // type throws ClassCastException here once the first eleven children have been found.
      ConstraintLayout clockoutFragmentContainer = (ConstraintLayout) rootView;

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.dayTextLabel;
      TextView dayTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayTextLabel == null) {
        break missingId;
      }

      // The three guidelines and guideline4 are required like visible views, so removing any of
      // them from the layout makes bind throw.
      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = ViewBindings.findChildViewById(rootView, id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = ViewBindings.findChildViewById(rootView, id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.hrsText;
      TextView hrsText = ViewBindings.findChildViewById(rootView, id);
      if (hrsText == null) {
        break missingId;
      }

      id = R.id.hrsTextLabel;
      TextView hrsTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (hrsTextLabel == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.pbServiceRequest;
      CircularProgressIndicator pbServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (pbServiceRequest == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timerIcon;
      ImageView timerIcon = ViewBindings.findChildViewById(rootView, id);
      if (timerIcon == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.usrIdText;
      TextView usrIdText = ViewBindings.findChildViewById(rootView, id);
      if (usrIdText == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      // The last of 28 lookups; the 29th view, clockoutFragmentContainer, came from the root cast
      // instead.
      id = R.id.view_notes_btn;
      AppCompatButton viewNotesBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewNotesBtn == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clockoutFragmentContainer, which is
      // what makes the two fields refer to the same object.
      return new FragmentScheduleDetailsClockOutBinding((ConstraintLayout) rootView, addNotesBtn,
          appBarText, btnClockOutBack, clButtonLayout, clButtonLayout2, clError, clockBtn,
          clockInTimerText, clockLayout, clockList, clockTimeLabel, clockoutFragmentContainer,
          constraintLayout2, dayText, dayTextLabel, guideline24, guideline25, guideline26,
          guideline4, hrsText, hrsTextLabel, imageView11, pbServiceRequest, progressBar, timerIcon,
          tvErrorMsg, usrIdText, view18, viewNotesBtn);
    }
    // id still holds the value set just before the failed check, and getResourceName expands it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning a partial binding is what guarantees that every NonNull field
    // of a returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
