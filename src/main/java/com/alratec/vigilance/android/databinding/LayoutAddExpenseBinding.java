/*
 * Gives typed, final references to the 27 child views of the add-expense layout, so callers do not
 * need repeated id lookups. Both inflate overloads build the tree from R.layout.layout_add_expense
 * and pass its root to bind. A caller that already has an inflated tree can call bind directly.
 * bind finds every child by id and only then calls the private constructor, so a binding never
 * holds a null view. If any child is absent, bind throws a NullPointerException that names the id.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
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
 * View binding for layout_add_expense (CreateExpenseFragment and UpdateExpenseFragment).
 */
public final class LayoutAddExpenseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind obtains it by casting the view it was given, so that view
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addExpenseBackBtn;

  @NonNull
  public final AppCompatButton appCompatButton2;

  @NonNull
  public final AppCompatButton appCompatButton3;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final EditText etDistance;

  @NonNull
  public final LinearLayout expenseLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final RadioButton isMileageKM;

  @NonNull
  public final RadioButton isMileageMiles;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final RadioGroup milageTypeRadioGrp;

  /**
   * Typed as a ConstraintLayout, not a ProgressBar, so only ConstraintLayout and View methods
   * apply to it.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final RecyclerView rvAttachment;

  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  /**
   * An EditText despite its name, as is textView31 below, so both accept typed input.
   */
  @NonNull
  public final EditText textView29;

  @NonNull
  public final EditText textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView32Count;

  @NonNull
  public final TextView textView32Imp;

  /**
   * A TextView, separate from the RadioGroup milageTypeRadioGrp above.
   */
  @NonNull
  public final TextView textmilageTypeRadioGrp;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvError;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutAddExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addExpenseBackBtn, @NonNull AppCompatButton appCompatButton2,
      @NonNull AppCompatButton appCompatButton3, @NonNull ConstraintLayout clError,
      @NonNull EditText etDistance, @NonNull LinearLayout expenseLayout,
      @NonNull ImageView imageView5, @NonNull RadioButton isMileageKM,
      @NonNull RadioButton isMileageMiles, @NonNull ImageView ivAttachment,
      @NonNull RadioGroup milageTypeRadioGrp, @NonNull ConstraintLayout progressBar,
      @NonNull RecyclerView rvAttachment, @NonNull ScrollView scrollView4,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView25,
      @NonNull TextView textView27, @NonNull EditText textView29, @NonNull EditText textView31,
      @NonNull TextView textView32, @NonNull TextView textView32Count,
      @NonNull TextView textView32Imp, @NonNull TextView textmilageTypeRadioGrp,
      @NonNull TextView titleBar, @NonNull TextView tvDistance, @NonNull TextView tvError) {
    // Each view is stored once and never reassigned, so the binding keeps pointing at the same
    // views for its whole life.
    this.rootView = rootView;
    this.addExpenseBackBtn = addExpenseBackBtn;
    this.appCompatButton2 = appCompatButton2;
    this.appCompatButton3 = appCompatButton3;
    this.clError = clError;
    this.etDistance = etDistance;
    this.expenseLayout = expenseLayout;
    this.imageView5 = imageView5;
    this.isMileageKM = isMileageKM;
    this.isMileageMiles = isMileageMiles;
    this.ivAttachment = ivAttachment;
    this.milageTypeRadioGrp = milageTypeRadioGrp;
    this.progressBar = progressBar;
    this.rvAttachment = rvAttachment;
    this.scrollView4 = scrollView4;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.textView29 = textView29;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView32Count = textView32Count;
    this.textView32Imp = textView32Imp;
    this.textmilageTypeRadioGrp = textmilageTypeRadioGrp;
    this.titleBar = titleBar;
    this.tvDistance = tvDistance;
    this.tvError = tvError;
  }

  /**
   * Always returns the exact view that bind was called on.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static LayoutAddExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new root is handed to
   * parent.addView.
   */
  @NonNull
  public static LayoutAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params that fit parent's type.
    // The adding is left to the next step, so the root is attached at most once.
    View root = inflater.inflate(R.layout.layout_add_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children of rootView in a fixed order and builds the binding only if all
   * 27 are found. For example, if tv_distance is absent, the block is left at that lookup with id
   * still equal to R.id.tv_distance, and the thrown message names that resource. Only the first
   * missing id in this order is reported, even when several are absent.
   */
  @NonNull
  public static LayoutAddExpenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block has one exit for failure: any failed lookup breaks out to the error path
    // after it. Reaching its end means every view was found.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.add_expense_back_btn;
      // The return type is inferred from the local variable. If the view under this id is of
      // another class, a ClassCastException is thrown here instead of the missing-view error.
      ImageView addExpenseBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (addExpenseBackBtn == null) {
        break missingId;
      }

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

      id = R.id.cl_error;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.et_distance;
      EditText etDistance = ViewBindings.findChildViewById(rootView, id);
      if (etDistance == null) {
        break missingId;
      }

      id = R.id.expense_layout;
      LinearLayout expenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseLayout == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.isMileageKM;
      RadioButton isMileageKM = ViewBindings.findChildViewById(rootView, id);
      if (isMileageKM == null) {
        break missingId;
      }

      id = R.id.isMileageMiles;
      RadioButton isMileageMiles = ViewBindings.findChildViewById(rootView, id);
      if (isMileageMiles == null) {
        break missingId;
      }

      id = R.id.ivAttachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.milageTypeRadioGrp;
      RadioGroup milageTypeRadioGrp = ViewBindings.findChildViewById(rootView, id);
      if (milageTypeRadioGrp == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAttachment;
      RecyclerView rvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachment == null) {
        break missingId;
      }

      id = R.id.scrollView4;
      ScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView29;
      EditText textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView31;
      EditText textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView32Count;
      TextView textView32Count = ViewBindings.findChildViewById(rootView, id);
      if (textView32Count == null) {
        break missingId;
      }

      id = R.id.textView32Imp;
      TextView textView32Imp = ViewBindings.findChildViewById(rootView, id);
      if (textView32Imp == null) {
        break missingId;
      }

      id = R.id.textmilageTypeRadioGrp;
      TextView textmilageTypeRadioGrp = ViewBindings.findChildViewById(rootView, id);
      if (textmilageTypeRadioGrp == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new LayoutAddExpenseBinding((ConstraintLayout) rootView, addExpenseBackBtn,
          appCompatButton2, appCompatButton3, clError, etDistance, expenseLayout, imageView5,
          isMileageKM, isMileageMiles, ivAttachment, milageTypeRadioGrp, progressBar, rvAttachment,
          scrollView4, textView22, textView23, textView25, textView27, textView29, textView31,
          textView32, textView32Count, textView32Imp, textmilageTypeRadioGrp, titleBar, tvDistance,
          tvError);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
