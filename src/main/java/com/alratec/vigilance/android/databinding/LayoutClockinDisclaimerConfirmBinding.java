/*
 * Gives typed access to the views of the layout_clockin_disclaimer_confirm layout, whose root is a
 * LinearLayout. inflate creates the tree and calls bind. bind looks up three TextViews and a plain
 * View by id, stops at the first miss, and throws a NullPointerException naming it. When all are
 * found, it builds the binding through the private constructor.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class LayoutClockinDisclaimerConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOkScheduleDisclaimer;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View view3;

  private LayoutClockinDisclaimerConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOkScheduleDisclaimer, @NonNull TextView txtDesc,
      @NonNull TextView txtTitle, @NonNull View view3) {
    this.rootView = rootView;
    this.btnOkScheduleDisclaimer = btnOkScheduleDisclaimer;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockinDisclaimerConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockinDisclaimerConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done separately so that bind gets
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_clockin_disclaimer_confirm, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockinDisclaimerConfirmBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name the one that was missing.
    int id;
    missingId: {
      id = R.id.btnOkScheduleDisclaimer;
      TextView btnOkScheduleDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (btnOkScheduleDisclaimer == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Only reached with all four views found. The cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutClockinDisclaimerConfirmBinding((LinearLayout) rootView,
          btnOkScheduleDisclaimer, txtDesc, txtTitle, view3);
    }
    // Names the first missing id in the order checked above, as a package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
