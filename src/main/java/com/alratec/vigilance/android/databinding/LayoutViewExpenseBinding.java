/*
 * Binds the expense-detail layout to sixteen typed view references plus its root, so callers reach
 * the views as fields. inflate creates the tree from R.layout.layout_view_expense and passes its
 * root to bind. bind resolves sixteen ids in a fixed order and stops at the first one missing,
 * throwing with that id's resource name. Only a complete set produces an instance, so every public
 * field is non-null for the binding's whole life. The fields are final and shared with whoever
 * holds the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

/**
 * View binding for layout_view_expense (ViewExpenseFragment).
 */
public final class LayoutViewExpenseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the passed view to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton appCompatButton;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ImageView ivRemoveExpenses;

  /**
   * Despite its name this is a ConstraintLayout, so only container methods apply. progress_bar
   * must resolve to a ConstraintLayout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final RecyclerView rvExpensesAttachments;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvTitlebar;

  @NonNull
  public final ImageView usrDetailsBackBtn;

  @NonNull
  public final LinearLayout viewExpenseLayout;

  /**
   * Typed as a plain View, so the layout may use any widget under view_vt without breaking bind.
   */
  @NonNull
  public final View viewVt;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private LayoutViewExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton appCompatButton, @NonNull ConstraintLayout clProgress,
      @NonNull ImageView ivRemoveExpenses, @NonNull ConstraintLayout progressBar,
      @NonNull RecyclerView rvExpensesAttachments, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView14, @NonNull TextView textView16,
      @NonNull TextView textView19, @NonNull TextView textView20, @NonNull TextView textView21,
      @NonNull TextView tvTitlebar, @NonNull ImageView usrDetailsBackBtn,
      @NonNull LinearLayout viewExpenseLayout, @NonNull View viewVt) {
    this.rootView = rootView;
    this.appCompatButton = appCompatButton;
    this.clProgress = clProgress;
    this.ivRemoveExpenses = ivRemoveExpenses;
    this.progressBar = progressBar;
    this.rvExpensesAttachments = rvExpensesAttachments;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.tvTitlebar = tvTitlebar;
    this.usrDetailsBackBtn = usrDetailsBackBtn;
    this.viewExpenseLayout = viewExpenseLayout;
    this.viewVt = viewVt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ size and margin attributes have no parent to build
    // layout params from, so the container it is later added to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps inflate returning the layout root rather than parent, which bind needs for
    // its cast; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_view_expense, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewExpenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id naming the view it wanted, skipping the
    // constructor call; views after it are never searched. For example, if cl_progress is absent,
    // appCompatButton is found, id becomes R.id.cl_progress, the break fires and the exception
    // message ends in id/cl_progress.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: the
      // earliest in this sequence wins.
      id = R.id.appCompatButton;
      AppCompatButton appCompatButton = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.iv_remove_expenses;
      ImageView ivRemoveExpenses = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveExpenses == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_expenses_attachments;
      RecyclerView rvExpensesAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvExpensesAttachments == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tv_titlebar;
      TextView tvTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebar == null) {
        break missingId;
      }

      id = R.id.usr_details_back_btn;
      ImageView usrDetailsBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (usrDetailsBackBtn == null) {
        break missingId;
      }

      id = R.id.view_expense_layout;
      LinearLayout viewExpenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewExpenseLayout == null) {
        break missingId;
      }

      id = R.id.view_vt;
      View viewVt = ViewBindings.findChildViewById(rootView, id);
      if (viewVt == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root cast requires a
      // ConstraintLayout root element.
      return new LayoutViewExpenseBinding((ConstraintLayout) rootView, appCompatButton, clProgress,
          ivRemoveExpenses, progressBar, rvExpensesAttachments, textView11, textView12, textView14,
          textView16, textView19, textView20, textView21, tvTitlebar, usrDetailsBackBtn,
          viewExpenseLayout, viewVt);
    }
    // getResourceName turns the numeric id into package:type/name form, so the message names the
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
