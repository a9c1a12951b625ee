/*
 * Binds the fragment_expense_currency layout to nine typed fields, including a search EditText
 * alongside a RecyclerView and progress views. inflate creates the tree and hands the root to
 * bind. bind fetches each child by id in a fixed order and builds the object only if none is
 * missing, so every public field is non-null and final. Any absence ends in an exception that
 * names the first missing resource, and getRoot returns the private root view.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

public final class FragmentExpenseCurrencyBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClockInBack;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final RecyclerView rvExpenseList;

  @NonNull
  public final TextView tvTitlebar;

  /**
   * This constructor is private and called only from bind after all nine lookups succeed; it
   * stores each reference as given.
   */
  private FragmentExpenseCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClockInBack, @NonNull ConstraintLayout constraintLayout2,
      @NonNull EditText etSearch, @NonNull Guideline guideline4, @NonNull ImageView ivSearch,
      @NonNull CircularProgressIndicator pbServiceRequest, @NonNull ConstraintLayout progressBar,
      @NonNull RecyclerView rvExpenseList, @NonNull TextView tvTitlebar) {
    this.rootView = rootView;
    this.btnClockInBack = btnClockInBack;
    this.constraintLayout2 = constraintLayout2;
    this.etSearch = etSearch;
    this.guideline4 = guideline4;
    this.ivSearch = ivSearch;
    this.pbServiceRequest = pbServiceRequest;
    this.progressBar = progressBar;
    this.rvExpenseList = rvExpenseList;
    this.tvTitlebar = tvTitlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpenseCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpenseCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so that parent can supply layout params while attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.fragment_expense_currency, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens right after inflation, so a layout that lacks any listed id fails before the
    // caller receives anything.
    return bind(root);
  }

  @NonNull
  public static FragmentExpenseCurrencyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Only the first missing id in this sequence is reported; for example, if et_search and
      // tv_titlebar are both absent, the message names et_search.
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

      id = R.id.et_search;
      // The target type comes from the local variable, so a view with id et_search that is not an
      // EditText throws ClassCastException on assignment instead of failing the null check.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.tv_titlebar;
      TextView tvTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebar == null) {
        break missingId;
      }

      // The unchecked root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout, even when every child is present.
      return new FragmentExpenseCurrencyBinding((ConstraintLayout) rootView, btnClockInBack,
          constraintLayout2, etSearch, guideline4, ivSearch, pbServiceRequest, progressBar,
          rvExpenseList, tvTitlebar);
    }
    // id holds the lookup that broke out, and getResourceName gives its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, instead of returning null, means no caller can receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
