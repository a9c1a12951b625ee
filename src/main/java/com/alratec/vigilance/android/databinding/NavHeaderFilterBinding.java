/*
 * Holds typed references to the views of the nav_header_filter layout, so callers can reach them
 * without looking each one up. Either inflate overload builds the layout from
 * R.layout.nav_header_filter and hands the new root to bind; a caller can also pass an already
 * inflated root straight to bind. bind looks up forty-two child views by id in a fixed order and
 * throws a NullPointerException naming the first one that is absent. If all are found, it passes
 * them, with the root cast to ConstraintLayout, to the private constructor. The resulting object
 * only stores these references, and getRoot returns the root.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;
import com.alratec.vigilance.android.utils.multispinner.MultiSpinnerSearch;

/**
 * Instances can only come from bind because the constructor is private, and bind constructs only
 * after every lookup returned a view, so every public field is non-null once an instance exists.
 */
public final class NavHeaderFilterBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot and reachable only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below refers to the child view with the matching id in the layout, for
   * example edtEndDate to R.id.edt_end_date.
   */
  @NonNull
  public final ConstraintLayout alertConstraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView edtEndDate;

  @NonNull
  public final AppCompatTextView edtStartDate;

  @NonNull
  public final AppCompatEditText edtTxtDuration;

  @NonNull
  public final AppCompatEditText edtTxtKeyword;

  @NonNull
  public final TextView etFilterEndDate;

  @NonNull
  public final TextView etFilterStartDate;

  /**
   * glVertical50, guideline and guidelineSplit are ConstraintLayout Guideline objects, but bind
   * requires them like any other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glVertical50;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineSplit;

  @NonNull
  public final AppCompatImageView ivEndDate;

  @NonNull
  public final AppCompatImageView ivStartDate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout scheduleFilterLayout;

  @NonNull
  public final NestedScrollView scrollViewFilter;

  /**
   * spinnerCategory, spinnerCertainity, spinnerCountry, spinnerSeverity and spinnerUrgency are
   * typed as MultiSpinnerSearch, while spinnerShowLaerts is an AppCompatSpinner. The view in the
   * layout must be an instance of the field's type, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final MultiSpinnerSearch spinnerCategory;

  @NonNull
  public final MultiSpinnerSearch spinnerCertainity;

  @NonNull
  public final MultiSpinnerSearch spinnerCountry;

  @NonNull
  public final MultiSpinnerSearch spinnerSeverity;

  @NonNull
  public final AppCompatSpinner spinnerShowLaerts;

  @NonNull
  public final MultiSpinnerSearch spinnerUrgency;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterEndDate;

  @NonNull
  public final TextView tvFilterStartDate;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtCategory;

  @NonNull
  public final AppCompatTextView txtCertainity;

  @NonNull
  public final AppCompatTextView txtCountry;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final AppCompatTextView txtEndDate;

  @NonNull
  public final AppCompatTextView txtFilter;

  @NonNull
  public final AppCompatTextView txtKeyword;

  @NonNull
  public final AppCompatTextView txtReset;

  @NonNull
  public final AppCompatTextView txtSearch;

  @NonNull
  public final AppCompatTextView txtSeverity;

  @NonNull
  public final TextView txtShowAlerts;

  @NonNull
  public final AppCompatTextView txtUrgency;

  /**
   * Declared as a plain View, so a widget of any type with R.id.view satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Only stores the arguments; bind is what guarantees none of them is null.
   */
  private NavHeaderFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertConstraintLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView edtEndDate,
      @NonNull AppCompatTextView edtStartDate, @NonNull AppCompatEditText edtTxtDuration,
      @NonNull AppCompatEditText edtTxtKeyword, @NonNull TextView etFilterEndDate,
      @NonNull TextView etFilterStartDate, @NonNull Guideline glVertical50,
      @NonNull Guideline guideline, @NonNull Guideline guidelineSplit,
      @NonNull AppCompatImageView ivEndDate, @NonNull AppCompatImageView ivStartDate,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout scheduleFilterLayout,
      @NonNull NestedScrollView scrollViewFilter, @NonNull MultiSpinnerSearch spinnerCategory,
      @NonNull MultiSpinnerSearch spinnerCertainity, @NonNull MultiSpinnerSearch spinnerCountry,
      @NonNull MultiSpinnerSearch spinnerSeverity, @NonNull AppCompatSpinner spinnerShowLaerts,
      @NonNull MultiSpinnerSearch spinnerUrgency, @NonNull TextView tvCancel,
      @NonNull TextView tvDescription, @NonNull TextView tvFilter, @NonNull TextView tvFilterEndDate,
      @NonNull TextView tvFilterStartDate, @NonNull AppCompatTextView txtCancel,
      @NonNull AppCompatTextView txtCategory, @NonNull AppCompatTextView txtCertainity,
      @NonNull AppCompatTextView txtCountry, @NonNull AppCompatTextView txtDescription,
      @NonNull TextView txtDuration, @NonNull AppCompatTextView txtEndDate,
      @NonNull AppCompatTextView txtFilter, @NonNull AppCompatTextView txtKeyword,
      @NonNull AppCompatTextView txtReset, @NonNull AppCompatTextView txtSearch,
      @NonNull AppCompatTextView txtSeverity, @NonNull TextView txtShowAlerts,
      @NonNull AppCompatTextView txtUrgency, @NonNull View view) {
    // Every field is final and assigned here once, so the references stay fixed for the life of
    // the binding even if views are later removed from the hierarchy.
    this.rootView = rootView;
    this.alertConstraintLayout = alertConstraintLayout;
    this.constraintLayout = constraintLayout;
    this.edtEndDate = edtEndDate;
    this.edtStartDate = edtStartDate;
    this.edtTxtDuration = edtTxtDuration;
    this.edtTxtKeyword = edtTxtKeyword;
    this.etFilterEndDate = etFilterEndDate;
    this.etFilterStartDate = etFilterStartDate;
    this.glVertical50 = glVertical50;
    this.guideline = guideline;
    this.guidelineSplit = guidelineSplit;
    this.ivEndDate = ivEndDate;
    this.ivStartDate = ivStartDate;
    this.progressBar = progressBar;
    this.scheduleFilterLayout = scheduleFilterLayout;
    this.scrollViewFilter = scrollViewFilter;
    this.spinnerCategory = spinnerCategory;
    this.spinnerCertainity = spinnerCertainity;
    this.spinnerCountry = spinnerCountry;
    this.spinnerSeverity = spinnerSeverity;
    this.spinnerShowLaerts = spinnerShowLaerts;
    this.spinnerUrgency = spinnerUrgency;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvFilter = tvFilter;
    this.tvFilterEndDate = tvFilterEndDate;
    this.tvFilterStartDate = tvFilterStartDate;
    this.txtCancel = txtCancel;
    this.txtCategory = txtCategory;
    this.txtCertainity = txtCertainity;
    this.txtCountry = txtCountry;
    this.txtDescription = txtDescription;
    this.txtDuration = txtDuration;
    this.txtEndDate = txtEndDate;
    this.txtFilter = txtFilter;
    this.txtKeyword = txtKeyword;
    this.txtReset = txtReset;
    this.txtSearch = txtSearch;
    this.txtSeverity = txtSeverity;
    this.txtShowAlerts = txtShowAlerts;
    this.txtUrgency = txtUrgency;
    this.view = view;
  }

  /**
   * Returns the root ConstraintLayout that was passed to bind, not one of the child views.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent until the caller
   * adds it somewhere.
   */
  @NonNull
  public static NavHeaderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and then binds it. Setting attachToParent
   * to true needs a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static NavHeaderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false stops the
    // inflater from attaching, so attaching happens only in the addView below.
    View root = inflater.inflate(R.layout.nav_header_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing child view throws only after the root
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child by id in the order written and builds the binding. rootView must
   * be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static NavHeaderFilterBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block and its id is reported.
    int id;
    // Each break is preceded by an assignment to id, so when control leaves the block, id holds
    // the last id tried, which is the missing one.
    missingId: {
      // Only the first missing view in this order is reported. For example, a layout lacking both
      // txt_reset and view reports txt_reset.
      id = R.id.alert_constraint_layout;
      // findChildViewById searches the views below rootView for this id and returns null when none
      // matches.
      ConstraintLayout alertConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      // The check runs before the next id is assigned, so id still names this view when the block
      // is left.
      if (alertConstraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.edt_end_date;
      AppCompatTextView edtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (edtEndDate == null) {
        break missingId;
      }

      id = R.id.edt_start_date;
      AppCompatTextView edtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (edtStartDate == null) {
        break missingId;
      }

      id = R.id.edt_txt_duration;
      AppCompatEditText edtTxtDuration = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtDuration == null) {
        break missingId;
      }

      id = R.id.edt_txt_keyword;
      AppCompatEditText edtTxtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtKeyword == null) {
        break missingId;
      }

      id = R.id.et_filter_end_date;
      TextView etFilterEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etFilterEndDate == null) {
        break missingId;
      }

      id = R.id.et_filter_start_date;
      TextView etFilterStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etFilterStartDate == null) {
        break missingId;
      }

      id = R.id.gl_vertical_50;
      Guideline glVertical50 = ViewBindings.findChildViewById(rootView, id);
      if (glVertical50 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_split;
      Guideline guidelineSplit = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSplit == null) {
        break missingId;
      }

      id = R.id.iv_end_date;
      AppCompatImageView ivEndDate = ViewBindings.findChildViewById(rootView, id);
      if (ivEndDate == null) {
        break missingId;
      }

      id = R.id.iv_start_date;
      AppCompatImageView ivStartDate = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDate == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.schedule_filter_layout;
      ConstraintLayout scheduleFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFilterLayout == null) {
        break missingId;
      }

      id = R.id.scrollView_filter;
      NestedScrollView scrollViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewFilter == null) {
        break missingId;
      }

      id = R.id.spinner_category;
      MultiSpinnerSearch spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinner_certainity;
      MultiSpinnerSearch spinnerCertainity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCertainity == null) {
        break missingId;
      }

      id = R.id.spinner_country;
      MultiSpinnerSearch spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.spinner_severity;
      MultiSpinnerSearch spinnerSeverity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSeverity == null) {
        break missingId;
      }

      id = R.id.spinner_show_laerts;
      AppCompatSpinner spinnerShowLaerts = ViewBindings.findChildViewById(rootView, id);
      if (spinnerShowLaerts == null) {
        break missingId;
      }

      id = R.id.spinner_urgency;
      MultiSpinnerSearch spinnerUrgency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUrgency == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_end_date;
      TextView tvFilterEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterEndDate == null) {
        break missingId;
      }

      id = R.id.tv_filter_start_date;
      TextView tvFilterStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterStartDate == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_category;
      AppCompatTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_certainity;
      AppCompatTextView txtCertainity = ViewBindings.findChildViewById(rootView, id);
      if (txtCertainity == null) {
        break missingId;
      }

      id = R.id.txt_country;
      AppCompatTextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_description;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_end_date;
      AppCompatTextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txt_filter;
      AppCompatTextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txt_keyword;
      AppCompatTextView txtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (txtKeyword == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      AppCompatTextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      id = R.id.txt_search;
      AppCompatTextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txt_severity;
      AppCompatTextView txtSeverity = ViewBindings.findChildViewById(rootView, id);
      if (txtSeverity == null) {
        break missingId;
      }

      id = R.id.txt_show_alerts;
      TextView txtShowAlerts = ViewBindings.findChildViewById(rootView, id);
      if (txtShowAlerts == null) {
        break missingId;
      }

      id = R.id.txt_urgency;
      AppCompatTextView txtUrgency = ViewBindings.findChildViewById(rootView, id);
      if (txtUrgency == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all forty-two views were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root itself is never looked up by id; it is cast to ConstraintLayout and becomes the
      // private rootView.
      return new NavHeaderFilterBinding((ConstraintLayout) rootView, alertConstraintLayout,
          constraintLayout, edtEndDate, edtStartDate, edtTxtDuration, edtTxtKeyword, etFilterEndDate,
          etFilterStartDate, glVertical50, guideline, guidelineSplit, ivEndDate, ivStartDate,
          progressBar, scheduleFilterLayout, scrollViewFilter, spinnerCategory, spinnerCertainity,
          spinnerCountry, spinnerSeverity, spinnerShowLaerts, spinnerUrgency, tvCancel,
          tvDescription, tvFilter, tvFilterEndDate, tvFilterStartDate, txtCancel, txtCategory,
          txtCertainity, txtCountry, txtDescription, txtDuration, txtEndDate, txtFilter, txtKeyword,
          txtReset, txtSearch, txtSeverity, txtShowAlerts, txtUrgency, view);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
