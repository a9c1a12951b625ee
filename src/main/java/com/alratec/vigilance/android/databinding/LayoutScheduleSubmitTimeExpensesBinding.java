/*
 * Binds the views of the schedule time and expenses submit layout into one object whose public
 * fields are typed and non-null. A caller either calls inflate, which builds the view tree from
 * the layout resource and hands its root to bind, or passes an already inflated root straight to
 * bind. bind looks up twenty-three child views by id in a fixed order. Only when every one is
 * found does it call the private constructor; otherwise it throws, naming the first absent id. The
 * root itself is not looked up: it is cast to ConstraintLayout and returned unchanged by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

/**
 * The object keeps no state beyond references into one view hierarchy. Each field points at a view
 * inside the root that was passed to bind, so the fields stay meaningful only while that hierarchy
 * is in use.
 */
public final class LayoutScheduleSubmitTimeExpensesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the exact view given to bind, after a
   * cast, not a copy and not a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton appCompatButton2;

  @NonNull
  public final AppCompatButton appCompatButton3;

  @NonNull
  public final ImageView btnSubmitTimeExpensesBack;

  @NonNull
  public final ConstraintLayout clTotalClockedHours;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * The two Guideline fields are bound like any other child. If either id is absent from the
   * layout, bind fails for that id.
   */
  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivUsrDetailsCalendar;

  /**
   * This field is the circular indicator. The field named progressBar below is a ConstraintLayout
   * found under the id progress_bar, not an indicator.
   */
  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final RecyclerView rvExpensesDetails;

  @NonNull
  public final NestedScrollView svSubmitTimeExpenses;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvExpensesDetails;

  @NonNull
  public final TextView tvNoExpense;

  @NonNull
  public final TextView tvUsrDetailDateAndTime;

  @NonNull
  public final TextView tvUsrDetailId;

  @NonNull
  public final TextView tvUsrDetailTitle;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View view15;

  private LayoutScheduleSubmitTimeExpensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton appCompatButton2, @NonNull AppCompatButton appCompatButton3,
      @NonNull ImageView btnSubmitTimeExpensesBack,
      @NonNull ConstraintLayout clTotalClockedHours, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout4, @NonNull Guideline guideline20,
      @NonNull Guideline guideline4, @NonNull ImageView imageView6,
      @NonNull ImageView ivUsrDetailsCalendar, @NonNull CircularProgressIndicator pbServiceRequest,
      @NonNull ConstraintLayout progressBar, @NonNull RecyclerView rvExpensesDetails,
      @NonNull NestedScrollView svSubmitTimeExpenses, @NonNull TextView textView33,
      @NonNull TextView textView34, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvExpensesDetails, @NonNull TextView tvNoExpense,
      @NonNull TextView tvUsrDetailDateAndTime, @NonNull TextView tvUsrDetailId,
      @NonNull TextView tvUsrDetailTitle, @NonNull View view15) {
    this.rootView = rootView;
    this.appCompatButton2 = appCompatButton2;
    this.appCompatButton3 = appCompatButton3;
    this.btnSubmitTimeExpensesBack = btnSubmitTimeExpensesBack;
    this.clTotalClockedHours = clTotalClockedHours;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.guideline20 = guideline20;
    this.guideline4 = guideline4;
    this.imageView6 = imageView6;
    this.ivUsrDetailsCalendar = ivUsrDetailsCalendar;
    this.pbServiceRequest = pbServiceRequest;
    this.progressBar = progressBar;
    this.rvExpensesDetails = rvExpensesDetails;
    this.svSubmitTimeExpenses = svSubmitTimeExpenses;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.tvErrorMsg = tvErrorMsg;
    this.tvExpensesDetails = tvExpensesDetails;
    this.tvNoExpense = tvNoExpense;
    this.tvUsrDetailDateAndTime = tvUsrDetailDateAndTime;
    this.tvUsrDetailId = tvUsrDetailId;
    this.tvUsrDetailTitle = tvUsrDetailTitle;
    this.view15 = view15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root as a ConstraintLayout, so callers can add it to a container or set
    // it as content without casting.
    return rootView;
  }

  @NonNull
  public static LayoutScheduleSubmitTimeExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no layout parameters from any container, and the
    // LayoutInflater ignores the root's own layout attributes.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutScheduleSubmitTimeExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout's own root rather than
    // parent, while parent can still supply layout parameters. The view is then added by hand if
    // asked, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.layout_schedule_submit_time_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, and its top view must be a ConstraintLayout. Binding the
   * same root twice yields two objects that point at the same views.
   */
  @NonNull
  public static LayoutScheduleSubmitTimeExpensesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block knows which view failed. Checks
      // stop at the first null, so if both imageView6 and textView33 are absent, only imageView6
      // is reported.
      id = R.id.appCompatButton2;
      AppCompatButton appCompatButton2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton2 == null) {
        break missingId;
      }

      id = R.id.appCompatButton3;
      AppCompatButton appCompatButton3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton3 == null) {
        break missingId;
      }

      id = R.id.btnSubmitTimeExpensesBack;
      ImageView btnSubmitTimeExpensesBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTimeExpensesBack == null) {
        break missingId;
      }

      id = R.id.clTotalClockedHours;
      ConstraintLayout clTotalClockedHours = ViewBindings.findChildViewById(rootView, id);
      if (clTotalClockedHours == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_usr_details_calendar;
      ImageView ivUsrDetailsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivUsrDetailsCalendar == null) {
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

      id = R.id.rvExpensesDetails;
      RecyclerView rvExpensesDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvExpensesDetails == null) {
        break missingId;
      }

      id = R.id.svSubmitTimeExpenses;
      NestedScrollView svSubmitTimeExpenses = ViewBindings.findChildViewById(rootView, id);
      if (svSubmitTimeExpenses == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvExpensesDetails;
      TextView tvExpensesDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvExpensesDetails == null) {
        break missingId;
      }

      id = R.id.tv_no_expense;
      TextView tvNoExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvNoExpense == null) {
        break missingId;
      }

      id = R.id.tvUsrDetailDateAndTime;
      TextView tvUsrDetailDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsrDetailDateAndTime == null) {
        break missingId;
      }

      id = R.id.tvUsrDetailId;
      TextView tvUsrDetailId = ViewBindings.findChildViewById(rootView, id);
      if (tvUsrDetailId == null) {
        break missingId;
      }

      id = R.id.tvUsrDetailTitle;
      TextView tvUsrDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsrDetailTitle == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups have succeeded. The cast of rootView happens
      // here, so a root that is not a ConstraintLayout throws ClassCastException instead of the
      // missing-view error.
      return new LayoutScheduleSubmitTimeExpensesBinding((ConstraintLayout) rootView,
          appCompatButton2, appCompatButton3, btnSubmitTimeExpensesBack, clTotalClockedHours,
          constraintLayout2, constraintLayout4, guideline20, guideline4, imageView6,
          ivUsrDetailsCalendar, pbServiceRequest, progressBar, rvExpensesDetails,
          svSubmitTimeExpenses, textView33, textView34, tvErrorMsg, tvExpensesDetails, tvNoExpense,
          tvUsrDetailDateAndTime, tvUsrDetailId, tvUsrDetailTitle, view15);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message shows the
    // layout id rather than its integer value. It throws Resources.NotFoundException if the id has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
