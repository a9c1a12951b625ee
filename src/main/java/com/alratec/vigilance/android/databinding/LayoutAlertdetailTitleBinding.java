/*
 * Binds the layout_alertdetail_title layout to an ImageView, a RelativeLayout and a TextView under
 * a LinearLayout root. inflate builds the tree and calls bind, which returns a binding only when
 * all three views are found, and otherwise throws NullPointerException naming the first missing
 * id.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class LayoutAlertdetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTypeOfAlertIcon;

  @NonNull
  public final RelativeLayout relIv;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind checks each of these views for null before it calls this constructor, so none of them is
   * null once the binding exists.
   */
  private LayoutAlertdetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTypeOfAlertIcon, @NonNull RelativeLayout relIv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgTypeOfAlertIcon = imgTypeOfAlertIcon;
    this.relIv = relIv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertdetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertdetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_alertdetail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertdetailTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The lookups run as icon, then rel_iv, then tv_title, and the first one that is missing
      // ends the search and is the one named in the error.
      id = R.id.img_type_of_alert_icon;
      ImageView imgTypeOfAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeOfAlertIcon == null) {
        break missingId;
      }

      id = R.id.rel_iv;
      // The lookup method is generic, so a view with this id that is not a RelativeLayout throws
      // ClassCastException here rather than being treated as missing.
      RelativeLayout relIv = ViewBindings.findChildViewById(rootView, id);
      if (relIv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutAlertdetailTitleBinding((LinearLayout) rootView, imgTypeOfAlertIcon, relIv,
          tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
