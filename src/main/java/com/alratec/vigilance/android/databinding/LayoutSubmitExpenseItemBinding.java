/*
 * Binds one expense row layout whose root is a ConstraintLayout. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind casts the root, checks five child views by
 * id in order and builds the object, or throws naming the first missing id. The root is stored
 * twice, as the private rootView and as the public expenseView, so that field and getRoot return
 * the same view.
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

public final class LayoutSubmitExpenseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root. It is taken from the view given to bind, not found by id
   * among the children.
   */
  @NonNull
  public final ConstraintLayout expenseView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvDate;

  private LayoutSubmitExpenseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout expenseView, @NonNull ImageView imageView3,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.expenseView = expenseView;
    this.imageView3 = imageView3;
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
  public static LayoutSubmitExpenseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes from the resource are not applied
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubmitExpenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters, while attachToRoot false keeps the returned
    // view the row's own root. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.layout_submit_expense_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubmitExpenseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout expenseView = (ConstraintLayout) rootView;

      // Checks stop at the first null. If imageView3 and tv_date are both absent, only imageView3
      // is named in the exception.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      // rootView goes in twice, once as the root and once as expenseView. Both are cast to the
      // same ConstraintLayout.
      return new LayoutSubmitExpenseItemBinding((ConstraintLayout) rootView, expenseView, imageView3,
          textView7, textView8, textView9, tvDate);
    }
    // The resource name in the form package:id/entry makes the message readable. A
    // NullPointerException is thrown so that no partly bound row is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
