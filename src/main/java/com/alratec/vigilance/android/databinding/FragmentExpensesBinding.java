/*
 * Binds the fragment_expenses layout to twelve typed fields, including a RecyclerView, a
 * FloatingActionButton, two AppCompatImageViews and several TextViews. Instances come from
 * inflate, which builds the tree and then delegates to bind, or from bind alone on an existing
 * view. bind looks up each child by id in a fixed order and constructs the object only after all
 * twelve are found, so every public field is non-null and final. A missing child stops the lookups
 * and throws an exception naming that id, and the private root is available through getRoot.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

public final class FragmentExpensesBinding implements ViewBinding {
  /**
   * This is the root passed to bind, after the unchecked cast to ConstraintLayout; getRoot returns
   * this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClockInBack;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FloatingActionButton fbAddExpense;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivTimeentryResetCalendar;

  @NonNull
  public final TextView pagetitle;

  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final RecyclerView rvExpenseList;

  @NonNull
  public final TextView scheduleDaterange;

  @NonNull
  public final TextView tvNoExpense;

  /**
   * This constructor is private and reached only from bind once every lookup has returned a view,
   * so no field can be null.
   */
  private FragmentExpensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClockInBack, @NonNull ConstraintLayout constraintLayout2,
      @NonNull FloatingActionButton fbAddExpense, @NonNull Guideline guideline4,
      @NonNull AppCompatImageView ivFilter, @NonNull AppCompatImageView ivTimeentryResetCalendar,
      @NonNull TextView pagetitle, @NonNull CircularProgressIndicator pbServiceRequest,
      @NonNull ConstraintLayout progressBar, @NonNull RecyclerView rvExpenseList,
      @NonNull TextView scheduleDaterange, @NonNull TextView tvNoExpense) {
    this.rootView = rootView;
    this.btnClockInBack = btnClockInBack;
    this.constraintLayout2 = constraintLayout2;
    this.fbAddExpense = fbAddExpense;
    this.guideline4 = guideline4;
    this.ivFilter = ivFilter;
    this.ivTimeentryResetCalendar = ivTimeentryResetCalendar;
    this.pagetitle = pagetitle;
    this.pbServiceRequest = pbServiceRequest;
    this.progressBar = progressBar;
    this.rvExpenseList = rvExpenseList;
    this.scheduleDaterange = scheduleDaterange;
    this.tvNoExpense = tvNoExpense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned root is the live view, not a copy, so edits through it affect what is shown.
    return rootView;
  }

  @NonNull
  public static FragmentExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, so the caller must place the returned root
    // in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here and
    // the attach is done explicitly just below.
    View root = inflater.inflate(R.layout.fragment_expenses, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs on the new root right away, so a layout missing any of the twelve ids fails before
    // the caller gets a binding.
    return bind(root);
  }

  @NonNull
  public static FragmentExpensesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order matters for the message: if iv_filter and tv_no_expense are both absent, only
      // iv_filter is reported, because the break happens before tv_no_expense is looked up.
      id = R.id.btn_clock_in_back;
      ImageView btnClockInBack = ViewBindings.findChildViewById(rootView, id);
      if (btnClockInBack == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.fb_add_expense;
      // The view must be a FloatingActionButton; a view with this id but a different class throws
      // ClassCastException on assignment rather than reaching the null check.
      FloatingActionButton fbAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (fbAddExpense == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      // The same rule applies to both AppCompatImageView fields: a plain view under iv_filter or
      // iv_timeentry_reset_calendar that is not of that class fails with ClassCastException.
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_timeentry_reset_calendar;
      AppCompatImageView ivTimeentryResetCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeentryResetCalendar == null) {
        break missingId;
      }

      id = R.id.pagetitle;
      TextView pagetitle = ViewBindings.findChildViewById(rootView, id);
      if (pagetitle == null) {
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

      id = R.id.rv_expense_list;
      RecyclerView rvExpenseList = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenseList == null) {
        break missingId;
      }

      id = R.id.scheduleDaterange;
      TextView scheduleDaterange = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDaterange == null) {
        break missingId;
      }

      id = R.id.tv_no_expense;
      TextView tvNoExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvNoExpense == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose top element is not a ConstraintLayout throws
      // ClassCastException here even after every child was found.
      return new FragmentExpensesBinding((ConstraintLayout) rootView, btnClockInBack,
          constraintLayout2, fbAddExpense, guideline4, ivFilter, ivTimeentryResetCalendar, pagetitle,
          pbServiceRequest, progressBar, rvExpenseList, scheduleDaterange, tvNoExpense);
    }
    // This is reached only after a break, with id holding the failed lookup; getResourceName
    // renders it as a full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception, not a null return, guarantees that callers never hold a binding with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
