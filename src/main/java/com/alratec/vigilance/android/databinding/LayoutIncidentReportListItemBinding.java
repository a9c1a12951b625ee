/*
 * Wraps the layout_incident_report_list_item view tree, whose root ConstraintLayout is also the
 * clIncidentReportItems field, and exposes an attachment image and description, ID, time and title
 * TextViews. inflate builds the tree and forwards it to bind. bind resolves the five children
 * under the root in order and creates the holder only when none is missing. A missing child ends
 * with a NullPointerException naming its resource.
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

public final class LayoutIncidentReportListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind assigns it from the root directly instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clIncidentReportItems;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final TextView tvIncidentDescription;

  @NonNull
  public final TextView tvIncidentId;

  @NonNull
  public final TextView tvIncidentTime;

  @NonNull
  public final TextView tvIncidentTitle;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private LayoutIncidentReportListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIncidentReportItems, @NonNull ImageView ivAttachment,
      @NonNull TextView tvIncidentDescription, @NonNull TextView tvIncidentId,
      @NonNull TextView tvIncidentTime, @NonNull TextView tvIncidentTitle) {
    this.rootView = rootView;
    this.clIncidentReportItems = clIncidentReportItems;
    this.ivAttachment = ivAttachment;
    this.tvIncidentDescription = tvIncidentDescription;
    this.tvIncidentId = tvIncidentId;
    this.tvIncidentTime = tvIncidentTime;
    this.tvIncidentTitle = tvIncidentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncidentReportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncidentReportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout parameters but never lets the inflater attach, so the returned view
    // is always the item root.
    View root = inflater.inflate(R.layout.layout_incident_report_list_item, parent, false);
    // addView is called on parent directly, so attaching with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go attachment, description, ID, time, title. The first that returns null determines
   * the reported ID.
   */
  @NonNull
  public static LayoutIncidentReportListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting the root first means a root of the wrong type throws ClassCastException before any
      // child lookup.
      ConstraintLayout clIncidentReportItems = (ConstraintLayout) rootView;

      id = R.id.iv_attachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.tv_incident_description;
      TextView tvIncidentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentDescription == null) {
        break missingId;
      }

      id = R.id.tv_incident_id;
      TextView tvIncidentId = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentId == null) {
        break missingId;
      }

      id = R.id.tv_incident_time;
      TextView tvIncidentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentTime == null) {
        break missingId;
      }

      id = R.id.tv_incident_title;
      TextView tvIncidentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentTitle == null) {
        break missingId;
      }

      // rootView and clIncidentReportItems are passed as the same object, so getRoot and that
      // field always return one view.
      return new LayoutIncidentReportListItemBinding((ConstraintLayout) rootView,
          clIncidentReportItems, ivAttachment, tvIncidentDescription, tvIncidentId, tvIncidentTime,
          tvIncidentTitle);
    }
    // For example, if tv_incident_id is missing while the attachment and description views exist,
    // id is R.id.tv_incident_id and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
