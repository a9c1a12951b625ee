/*
 * Binds a list-row layout with a ConstraintLayout root to an image view, three text views and one
 * plain View. inflate builds the tree from R.layout.layout_alert_list_item and hands it to bind.
 * bind returns a binding only when all five children exist, and otherwise throws a
 * NullPointerException naming the first missing id.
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

/**
 * View binding for layout_alert_list_item (AlertAdapter). txtTypeColor has a layer-list background
 * whose first layer AlertAdapter recolours.
 */
public final class LayoutAlertListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTypeOfAlertIcon;

  @NonNull
  public final TextView txtAlertTitle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLocationAddress;

  /**
   * Typed as plain View despite its txt prefix, so no TextView methods are available on it.
   */
  @NonNull
  public final View txtTypeColor;

  private LayoutAlertListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTypeOfAlertIcon, @NonNull TextView txtAlertTitle,
      @NonNull TextView txtDate, @NonNull TextView txtLocationAddress, @NonNull View txtTypeColor) {
    this.rootView = rootView;
    this.imgTypeOfAlertIcon = imgTypeOfAlertIcon;
    this.txtAlertTitle = txtAlertTitle;
    this.txtDate = txtDate;
    this.txtLocationAddress = txtLocationAddress;
    this.txtTypeColor = txtTypeColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is given to parent.addView.
   * parent is also passed to the inflater so the root's layout params match it.
   */
  @NonNull
  public static LayoutAlertListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_alert_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up five children in field order and returns only when all are found. For example, a
   * missing txt_date stops the search at that step, and the message names R.id.txt_date.
   */
  @NonNull
  public static LayoutAlertListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.img_type_of_alert_icon;
      ImageView imgTypeOfAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeOfAlertIcon == null) {
        break missingId;
      }

      id = R.id.txt_alert_title;
      TextView txtAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertTitle == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_location_address;
      TextView txtLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationAddress == null) {
        break missingId;
      }

      id = R.id.txt_type_color;
      // Fetched as View, so any view class under txt_type_color passes this step.
      View txtTypeColor = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeColor == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutAlertListItemBinding((ConstraintLayout) rootView, imgTypeOfAlertIcon,
          txtAlertTitle, txtDate, txtLocationAddress, txtTypeColor);
    }
    // The error path, reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
