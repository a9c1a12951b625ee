/*
 * Wraps the layout_expense_item view tree in typed fields. The root ConstraintLayout is also
 * exposed as expenseView, next to two images, three numbered TextViews and a date TextView.
 * inflate creates the tree and hands it to bind. bind confirms all six children exist under the
 * root before the private constructor builds the immutable holder, and throws a
 * NullPointerException naming the first absent ID otherwise.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class LayoutExpenseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind takes it from the root without
   * searching.
   */
  @NonNull
  public final ConstraintLayout expenseView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivExpenseCategory;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvDate;

  private LayoutExpenseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout expenseView, @NonNull ImageView imageView4,
      @NonNull ImageView ivExpenseCategory, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.expenseView = expenseView;
    this.imageView4 = imageView4;
    this.ivExpenseCategory = ivExpenseCategory;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpenseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the item root itself. Passing parent still
    // gives that root layout parameters suited to the container.
    View root = inflater.inflate(R.layout.layout_expense_item, parent, false);
    // attachToParent set to true with a null parent fails in addView, so the parent is required
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imageView4, ivExpenseCategory, textView7, textView8, textView9 and tv_date in that
   * order, stopping at the first that findChildViewById cannot resolve.
   */
  @NonNull
  public static LayoutExpenseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A non-ConstraintLayout root fails here with ClassCastException before any child is
      // searched.
      ConstraintLayout expenseView = (ConstraintLayout) rootView;

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivExpenseCategory;
      ImageView ivExpenseCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivExpenseCategory == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayoutExpenseItemBinding((ConstraintLayout) rootView, expenseView, imageView4,
          ivExpenseCategory, textView7, textView8, textView9, tvDate);
    }
    // For example, if textView8 is absent, id was last set to R.id.textView8 before the break, so
    // the exception names that resource even if tv_date is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
