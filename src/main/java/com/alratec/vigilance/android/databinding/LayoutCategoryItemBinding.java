/*
 * Binds the layout_category_item layout to typed fields: a ConstraintLayout row with a tick image,
 * a title and a plain view. inflate builds the tree and calls bind, which checks the three
 * children in order and throws on the first missing one.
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

public final class LayoutCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view16;

  private LayoutCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategory, @NonNull ImageView ivTick, @NonNull TextView tvTitle,
      @NonNull View view16) {
    this.rootView = rootView;
    this.clCategory = clCategory;
    this.ivTick = ivTick;
    this.tvTitle = tvTitle;
    this.view16 = view16;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as clCategory, so no lookup is made and it can never be reported
      // missing. A root of another class fails this cast with ClassCastException before any child
      // is checked.
      ConstraintLayout clCategory = (ConstraintLayout) rootView;

      id = R.id.iv_tick;
      ImageView ivTick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      return new LayoutCategoryItemBinding((ConstraintLayout) rootView, clCategory, ivTick, tvTitle,
          view16);
    }
    // id names the first lookup that failed, for example R.id.tv_title when the tick was found but
    // the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
