/*
 * Binds the layout_alertdetail_datetime layout to an ImageView and a TextView found under its
 * LinearLayout root. inflate builds the tree and delegates to bind, which returns a binding only
 * when both children exist and otherwise throws NullPointerException naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class LayoutAlertdetailDatetimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final TextView tvDatetime;

  private LayoutAlertdetailDatetimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCalendar, @NonNull TextView tvDatetime) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.tvDatetime = tvDatetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertdetailDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertdetailDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the addView below does the attaching, so it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_alertdetail_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertdetailDatetimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // iv_calendar is checked before tv_datetime, so if both are missing the message names
      // iv_calendar.
      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutAlertdetailDatetimeBinding((LinearLayout) rootView, ivCalendar, tvDatetime);
    }
    // getResourceName turns the id that was last assigned into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
