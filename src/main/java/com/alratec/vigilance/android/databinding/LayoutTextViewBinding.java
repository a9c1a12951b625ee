/*
 * Binds a selectable list-row layout: a text item, a tick image and a plain line view inside a
 * ConstraintLayout root. That root is also exposed as clSelectText. inflate builds the view tree
 * from the layout resource and passes the root to bind. bind casts it, then checks the three
 * children by id in order, throwing with the first missing id.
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

public final class LayoutTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root and getRoot(), taken from the view given to bind rather than
   * looked up by id.
   */
  @NonNull
  public final ConstraintLayout clSelectText;

  @NonNull
  public final ImageView ivSelectTick;

  @NonNull
  public final TextView tvItem;

  /**
   * Typed as plain View, so any view carrying the view_line id passes the lookup.
   */
  @NonNull
  public final View viewLine;

  private LayoutTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelectText, @NonNull ImageView ivSelectTick,
      @NonNull TextView tvItem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clSelectText = clSelectText;
    this.ivSelectTick = ivSelectTick;
    this.tvItem = tvItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters while keeping the return value the row's root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before any child is checked.
      ConstraintLayout clSelectText = (ConstraintLayout) rootView;

      // If both iv_select_tick and view_line are missing, only iv_select_tick is reported, since
      // checks stop at the first null.
      id = R.id.iv_select_tick;
      ImageView ivSelectTick = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTick == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutTextViewBinding((ConstraintLayout) rootView, clSelectText, ivSelectTick,
          tvItem, viewLine);
    }
    // The name has the form package:id/entry. The NullPointerException ensures no partly bound row
    // is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
