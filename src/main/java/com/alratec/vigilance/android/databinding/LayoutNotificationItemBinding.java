/*
 * Holds typed references to the views of the layout_notification_item layout, namely a dot image
 * and three text views inside a ConstraintLayout root. inflate builds the tree unattached,
 * optionally adds it to the parent, and passes the root to bind. bind treats the root itself as
 * clNotificationListItem and looks up the other four views by ID. If any of them is missing, bind
 * throws a NullPointerException naming that ID.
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

public final class LayoutNotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clNotificationListItem;

  @NonNull
  public final ImageView ivNotificationItemDot;

  @NonNull
  public final TextView tvFromAndToDate;

  @NonNull
  public final TextView tvRequestedDate;

  @NonNull
  public final TextView tvServiceType;

  private LayoutNotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotificationListItem, @NonNull ImageView ivNotificationItemDot,
      @NonNull TextView tvFromAndToDate, @NonNull TextView tvRequestedDate,
      @NonNull TextView tvServiceType) {
    this.rootView = rootView;
    this.clNotificationListItem = clNotificationListItem;
    this.ivNotificationItemDot = ivNotificationItemDot;
    this.tvFromAndToDate = tvFromAndToDate;
    this.tvRequestedDate = tvRequestedDate;
    this.tvServiceType = tvServiceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params come from the layout file alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the layout's own root is what gets bound; attaching is
    // done below.
    View root = inflater.inflate(R.layout.layout_notification_item, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves the first missing ID in
    // id for the error message.
    missingId: {
      // Needs no lookup or null check because the root is this view. A root of another type throws
      // ClassCastException before any child is checked.
      ConstraintLayout clNotificationListItem = (ConstraintLayout) rootView;

      id = R.id.ivNotificationItemDot;
      // findChildViewById searches the root's descendants, not the root, which is why the root
      // view is handled by the cast above.
      ImageView ivNotificationItemDot = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationItemDot == null) {
        break missingId;
      }

      id = R.id.tvFromAndToDate;
      TextView tvFromAndToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAndToDate == null) {
        break missingId;
      }

      id = R.id.tvRequestedDate;
      TextView tvRequestedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedDate == null) {
        break missingId;
      }

      id = R.id.tvServiceType;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clNotificationListItem.
      return new LayoutNotificationItemBinding((ConstraintLayout) rootView, clNotificationListItem,
          ivNotificationItemDot, tvFromAndToDate, tvRequestedDate, tvServiceType);
    }
    // The message gives the full resource name of the missing ID, in the form
    // package:id/tvRequestedDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
