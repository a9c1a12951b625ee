/*
 * Wraps the layout_incident_report_log_item view tree, exposing its root ConstraintLayout as
 * clEditHistory along with agent name and date-and-time TextViews and a description held as the
 * project's ExpandableTextView. inflate creates the tree and passes it to bind. bind resolves the
 * three children in order and constructs the holder only if all are found. A missing child makes
 * bind throw a NullPointerException naming its ID.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;
import com.alratec.vigilance.android.utils.ExpandableTextView;

public final class LayoutIncidentReportLogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView, taken from the root itself in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout clEditHistory;

  @NonNull
  public final TextView incidentReportLogAgentName;

  @NonNull
  public final TextView incidentReportLogDateAndTime;

  /**
   * Typed as ExpandableTextView, so the view with this ID must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView incidentReportLogDescription;

  private LayoutIncidentReportLogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditHistory, @NonNull TextView incidentReportLogAgentName,
      @NonNull TextView incidentReportLogDateAndTime,
      @NonNull ExpandableTextView incidentReportLogDescription) {
    this.rootView = rootView;
    this.clEditHistory = clEditHistory;
    this.incidentReportLogAgentName = incidentReportLogAgentName;
    this.incidentReportLogDateAndTime = incidentReportLogDateAndTime;
    this.incidentReportLogDescription = incidentReportLogDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncidentReportLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncidentReportLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the log item's root is returned, while parent, if given,
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.layout_incident_report_log_item, parent, false);
    // Attaching requires a non-null parent because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView for the agent name, date-and-time and description views in that
   * order, failing on the first absent one.
   */
  @NonNull
  public static LayoutIncidentReportLogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException immediately.
      ConstraintLayout clEditHistory = (ConstraintLayout) rootView;

      id = R.id.incidentReportLogAgentName;
      TextView incidentReportLogAgentName = ViewBindings.findChildViewById(rootView, id);
      if (incidentReportLogAgentName == null) {
        break missingId;
      }

      id = R.id.incidentReportLogDateAndTime;
      TextView incidentReportLogDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (incidentReportLogDateAndTime == null) {
        break missingId;
      }

      id = R.id.incidentReportLogDescription;
      // The assignment performs an unchecked cast to ExpandableTextView, which throws if the found
      // view has another type.
      ExpandableTextView incidentReportLogDescription = ViewBindings.findChildViewById(rootView, id);
      if (incidentReportLogDescription == null) {
        break missingId;
      }

      return new LayoutIncidentReportLogItemBinding((ConstraintLayout) rootView, clEditHistory,
          incidentReportLogAgentName, incidentReportLogDateAndTime, incidentReportLogDescription);
    }
    // For example, if the agent name and date views exist but incidentReportLogDescription does
    // not, id holds R.id.incidentReportLogDescription and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
