/*
 * Holds typed references to the views of the fragment_schedule_details_clock_in layout, so callers
 * can reach them without their own id lookups. inflate builds the view tree from the layout and
 * passes its root to bind. bind looks up each required child by id and then either passes all of
 * them to the private constructor or throws, naming the first one it could not find. Every
 * reference is final and set once, so a binding describes exactly one view tree, and inflating
 * again gives a new binding with new views.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

/**
 * Instances come only from bind because the constructor is private; each public field points into
 * the tree whose top is rootView.
 */
public final class FragmentScheduleDetailsClockInBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and handed out through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClockInBack;

  @NonNull
  public final ConstraintLayout clButtonLayout;

  @NonNull
  public final AppCompatButton clockBtn;

  @NonNull
  public final ConstraintLayout clockLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final View footerGradient;

  /**
   * Guidelines are looked up and required like any other child, so removing either one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final ImageView ivTimeentryResetCalendar;

  @NonNull
  public final ImageView ivUsrDetailsCalendar;

  /**
   * The actual CircularProgressIndicator; progressBar below is a ConstraintLayout, not an
   * indicator, despite its name.
   */
  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final ImageView scheduleClockIcon;

  @NonNull
  public final TextView scheduleDate;

  @NonNull
  public final TextView scheduleDaterange;

  @NonNull
  public final TextView scheduleId;

  @NonNull
  public final ConstraintLayout scheduleList;

  @NonNull
  public final ImageView scheduleListIcon;

  @NonNull
  public final TextView scheduleNoHrsTxt;

  @NonNull
  public final TextView scheduleNoHrsTxtLabel;

  @NonNull
  public final TextView scheduleTime;

  @NonNull
  public final TextView scheduleTimeLabel;

  /**
   * Only the RecyclerView itself is bound here; its adapter and item views are not part of this
   * class.
   */
  @NonNull
  public final RecyclerView scheduleTimeRecyclerView;

  /**
   * Bound from the id tilte_bar, whose spelling the field name keeps.
   */
  @NonNull
  public final TextView tilteBar;

  @NonNull
  public final View view16;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field of a constructed binding
   * is ever null.
   */
  private FragmentScheduleDetailsClockInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClockInBack, @NonNull ConstraintLayout clButtonLayout,
      @NonNull AppCompatButton clockBtn, @NonNull ConstraintLayout clockLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull View footerGradient,
      @NonNull Guideline guideline4, @NonNull Guideline guideline9,
      @NonNull AppCompatImageView ivFilter, @NonNull ImageView ivTimeentryResetCalendar,
      @NonNull ImageView ivUsrDetailsCalendar,
      @NonNull CircularProgressIndicator pbServiceRequest,
      @NonNull ConstraintLayout progressBar, @NonNull ImageView scheduleClockIcon,
      @NonNull TextView scheduleDate, @NonNull TextView scheduleDaterange,
      @NonNull TextView scheduleId, @NonNull ConstraintLayout scheduleList,
      @NonNull ImageView scheduleListIcon, @NonNull TextView scheduleNoHrsTxt,
      @NonNull TextView scheduleNoHrsTxtLabel, @NonNull TextView scheduleTime,
      @NonNull TextView scheduleTimeLabel, @NonNull RecyclerView scheduleTimeRecyclerView,
      @NonNull TextView tilteBar, @NonNull View view16) {
    this.rootView = rootView;
    this.btnClockInBack = btnClockInBack;
    this.clButtonLayout = clButtonLayout;
    this.clockBtn = clockBtn;
    this.clockLayout = clockLayout;
    this.constraintLayout2 = constraintLayout2;
    this.footerGradient = footerGradient;
    this.guideline4 = guideline4;
    this.guideline9 = guideline9;
    this.ivFilter = ivFilter;
    this.ivTimeentryResetCalendar = ivTimeentryResetCalendar;
    this.ivUsrDetailsCalendar = ivUsrDetailsCalendar;
    this.pbServiceRequest = pbServiceRequest;
    this.progressBar = progressBar;
    this.scheduleClockIcon = scheduleClockIcon;
    this.scheduleDate = scheduleDate;
    this.scheduleDaterange = scheduleDaterange;
    this.scheduleId = scheduleId;
    this.scheduleList = scheduleList;
    this.scheduleListIcon = scheduleListIcon;
    this.scheduleNoHrsTxt = scheduleNoHrsTxt;
    this.scheduleNoHrsTxtLabel = scheduleNoHrsTxtLabel;
    this.scheduleTime = scheduleTime;
    this.scheduleTimeLabel = scheduleTimeLabel;
    this.scheduleTimeRecyclerView = scheduleTimeRecyclerView;
    this.tilteBar = tilteBar;
    this.view16 = view16;
  }

  /**
   * Returns the very root that bind received, so changes made through it show in the live tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentScheduleDetailsClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDetailsClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that LayoutInflater returns the layout's own root; with
    // true it would return parent instead, which bind could not use. The parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_schedule_details_clock_in, parent, false);
    // Passing true here requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any view whose children carry these ids, not only a freshly inflated one, but
   * rootView itself must be a ConstraintLayout or the cast before the return throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentScheduleDetailsClockInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so id always names the view being checked; when every
    // check passes, the return inside the block means the code after it never runs.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if clock_btn is absent, id is
      // left at R.id.clock_btn, the block exits at the third check, and later views are never
      // searched.
      id = R.id.btn_clock_in_back;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns null on no match; if rootView is not a ViewGroup, this first lookup
      // already fails.
      ImageView btnClockInBack = ViewBindings.findChildViewById(rootView, id);
      if (btnClockInBack == null) {
        break missingId;
      }

      id = R.id.clButtonLayout;
      ConstraintLayout clButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (clButtonLayout == null) {
        break missingId;
      }

      id = R.id.clock_btn;
      AppCompatButton clockBtn = ViewBindings.findChildViewById(rootView, id);
      if (clockBtn == null) {
        break missingId;
      }

      id = R.id.clock_layout;
      ConstraintLayout clockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.footerGradient;
      View footerGradient = ViewBindings.findChildViewById(rootView, id);
      if (footerGradient == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_timeentry_reset_calendar;
      ImageView ivTimeentryResetCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeentryResetCalendar == null) {
        break missingId;
      }

      id = R.id.iv_usr_details_calendar;
      ImageView ivUsrDetailsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivUsrDetailsCalendar == null) {
        break missingId;
      }

      // Nested views are found too, since each child's own findViewById searches its whole
      // subtree.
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

      id = R.id.scheduleClockIcon;
      ImageView scheduleClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleClockIcon == null) {
        break missingId;
      }

      id = R.id.scheduleDate;
      TextView scheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDate == null) {
        break missingId;
      }

      id = R.id.scheduleDaterange;
      TextView scheduleDaterange = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDaterange == null) {
        break missingId;
      }

      id = R.id.scheduleId;
      TextView scheduleId = ViewBindings.findChildViewById(rootView, id);
      if (scheduleId == null) {
        break missingId;
      }

      id = R.id.scheduleList;
      ConstraintLayout scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.scheduleListIcon;
      ImageView scheduleListIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleListIcon == null) {
        break missingId;
      }

      id = R.id.scheduleNoHrsTxt;
      TextView scheduleNoHrsTxt = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNoHrsTxt == null) {
        break missingId;
      }

      id = R.id.scheduleNoHrsTxtLabel;
      TextView scheduleNoHrsTxtLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNoHrsTxtLabel == null) {
        break missingId;
      }

      id = R.id.scheduleTime;
      TextView scheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTime == null) {
        break missingId;
      }

      id = R.id.scheduleTimeLabel;
      TextView scheduleTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimeLabel == null) {
        break missingId;
      }

      id = R.id.scheduleTimeRecyclerView;
      RecyclerView scheduleTimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tilte_bar;
      TextView tilteBar = ViewBindings.findChildViewById(rootView, id);
      if (tilteBar == null) {
        break missingId;
      }

      // view16 is the last of 26 lookups, so reaching the return below means every required child
      // was found.
      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      // This cast is the only check on rootView's type; a root of another type throws
      // ClassCastException here even when every child was found.
      return new FragmentScheduleDetailsClockInBinding((ConstraintLayout) rootView, btnClockInBack,
          clButtonLayout, clockBtn, clockLayout, constraintLayout2, footerGradient, guideline4,
          guideline9, ivFilter, ivTimeentryResetCalendar, ivUsrDetailsCalendar, pbServiceRequest,
          progressBar, scheduleClockIcon, scheduleDate, scheduleDaterange, scheduleId, scheduleList,
          scheduleListIcon, scheduleNoHrsTxt, scheduleNoHrsTxtLabel, scheduleTime, scheduleTimeLabel,
          scheduleTimeRecyclerView, tilteBar, view16);
    }
    // Reached only through a break, so id holds the id that failed; getResourceName turns it into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding is what lets every public field be declared
    // NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
