/*
 * Binds the fragment_expense_category layout to six typed, final, non-null fields. inflate builds
 * the view tree and passes its root to bind. bind looks up each child by id and constructs the
 * object only once all six are found; otherwise it throws, naming the first missing id. The root
 * is kept private and handed out through getRoot.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

public final class FragmentExpenseCategoryBinding implements ViewBinding {
  /**
   * This is the view given to bind, after the unchecked cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClockInBack;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final RecyclerView rvExpenseList;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null.
   */
  private FragmentExpenseCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClockInBack, @NonNull ConstraintLayout constraintLayout2,
      @NonNull Guideline guideline4, @NonNull CircularProgressIndicator pbServiceRequest,
      @NonNull ConstraintLayout progressBar, @NonNull RecyclerView rvExpenseList) {
    this.rootView = rootView;
    this.btnClockInBack = btnClockInBack;
    this.constraintLayout2 = constraintLayout2;
    this.guideline4 = guideline4;
    this.pbServiceRequest = pbServiceRequest;
    this.progressBar = progressBar;
    this.rvExpenseList = rvExpenseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpenseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpenseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that parent still provides layout params during
    // inflation.
    View root = inflater.inflate(R.layout.fragment_expense_category, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpenseCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so with btn_clock_in_back present and guideline4 missing, the
      // error names guideline4 and the later ids are never checked.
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

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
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

      // A root that is not a ConstraintLayout throws ClassCastException at this cast even though
      // all the children were found.
      return new FragmentExpenseCategoryBinding((ConstraintLayout) rootView, btnClockInBack,
          constraintLayout2, guideline4, pbServiceRequest, progressBar, rvExpenseList);
    }
    // This line is reached only through a break, and id still holds the lookup that failed,
    // resolved here to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
