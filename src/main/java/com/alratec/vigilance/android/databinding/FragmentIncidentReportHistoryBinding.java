/*
 * Binds the seven required children of the fragment_incident_report_history layout to typed final
 * fields. inflate creates the tree and calls bind, which searches for each child in field order
 * and either returns a binding holding all of them or throws naming the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class FragmentIncidentReportHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final ImageView historyBackBtn;

  @NonNull
  public final ImageView ivHistoryFilter;

  /**
   * A ConstraintLayout, not a progress widget, since the progress_bar_history view is bound as
   * that type.
   */
  @NonNull
  public final ConstraintLayout progressBarHistory;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvIncidentReportId;

  /**
   * Only bind reaches this, after every argument was checked for null.
   */
  private FragmentIncidentReportHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline23, @NonNull ImageView historyBackBtn,
      @NonNull ImageView ivHistoryFilter, @NonNull ConstraintLayout progressBarHistory,
      @NonNull RecyclerView rvHistoryList, @NonNull TextView tvError,
      @NonNull TextView tvIncidentReportId) {
    this.rootView = rootView;
    this.guideline23 = guideline23;
    this.historyBackBtn = historyBackBtn;
    this.ivHistoryFilter = ivHistoryFilter;
    this.progressBarHistory = progressBarHistory;
    this.rvHistoryList = rvHistoryList;
    this.tvError = tvError;
    this.tvIncidentReportId = tvIncidentReportId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentReportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here; the inflater never attaches, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_incident_report_history, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentReportHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id being looked up, so a break leaves it naming the missing view; for
    // example, if rvHistoryList is absent, id is R.id.rvHistoryList and tvError and
    // tvIncidentReportId are never searched for.
    missingId: {
      id = R.id.guideline23;
      Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.historyBackBtn;
      ImageView historyBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyBackBtn == null) {
        break missingId;
      }

      id = R.id.iv_history_filter;
      ImageView ivHistoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryFilter == null) {
        break missingId;
      }

      id = R.id.progress_bar_history;
      ConstraintLayout progressBarHistory = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHistory == null) {
        break missingId;
      }

      id = R.id.rvHistoryList;
      RecyclerView rvHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvIncidentReportId;
      TextView tvIncidentReportId = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentReportId == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must also be a ConstraintLayout for
      // the cast.
      return new FragmentIncidentReportHistoryBinding((ConstraintLayout) rootView, guideline23,
          historyBackBtn, ivHistoryFilter, progressBarHistory, rvHistoryList, tvError,
          tvIncidentReportId);
    }
    // Turns the numeric id into its package:id/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
