/*
 * Gives typed access to the views of the layout_currency_item layout. The root ConstraintLayout is
 * exposed twice, as the private rootView and as the public clCategory. bind takes clCategory from
 * the root directly, then looks up an ImageView, two TextViews and a plain View by id. Any of
 * these missing ends in a NullPointerException naming its id.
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

public final class LayoutCurrencyItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as clCategory.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view16;

  private LayoutCurrencyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategory, @NonNull ImageView ivTick, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull View view16) {
    this.rootView = rootView;
    this.clCategory = clCategory;
    this.ivTick = ivTick;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.view16 = view16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.layout_currency_item, parent, false);
    // A true attachToParent with a null parent throws, because addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrencyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself, not looked up. findChildViewById searches only below the root,
      // so it would not match the root's own id. This cast runs first, so a root of the wrong type
      // throws ClassCastException before any lookup.
      ConstraintLayout clCategory = (ConstraintLayout) rootView;

      // The remaining lookups stop at the first null and report that id.
      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clCategory.
      return new LayoutCurrencyItemBinding((ConstraintLayout) rootView, clCategory, ivTick, tvDesc,
          tvTitle, view16);
    }
    // The message holds the package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
