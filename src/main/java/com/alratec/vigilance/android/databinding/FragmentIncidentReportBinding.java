/*
 * Gives typed access to the fourteen required children of the fragment_incident_report layout. The
 * inflate methods create the tree and pass its root to bind, which looks the children up one by
 * one in a fixed order and either builds a binding holding all of them or throws naming the first
 * id it could not find. Field names are the camel-case forms of the snake_case ids in the layout,
 * so an error message shows the snake_case name. Once built, the binding only hands out the same
 * final references.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

/**
 * Every field is final and set once by the constructor, so the references never change after bind
 * returns.
 */
public final class FragmentIncidentReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view bind was called with, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnIncidentReportBack;

  @NonNull
  public final ConstraintLayout clIncidentReportInfo;

  @NonNull
  public final ConstraintLayout clIncidentReportList;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final FloatingActionButton fabIncidentReport;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  /**
   * Despite its name this field is a ConstraintLayout, because the view with id progress_bar is
   * bound as that type; the spinner itself is pbServiceRequest.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final RecyclerView rclrViewListIncidentReport;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshIncidentReport;

  @NonNull
  public final TextView tvIncidentReportDateHeader;

  @NonNull
  public final TextView tvIncidentReportHeader;

  @NonNull
  public final TextView tvIncidentReportSos;

  @NonNull
  public final TextView tvIncidentReportWarningMsg;

  /**
   * Private, so a binding can only come from bind, which guarantees that no argument is null.
   */
  private FragmentIncidentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnIncidentReportBack, @NonNull ConstraintLayout clIncidentReportInfo,
      @NonNull ConstraintLayout clIncidentReportList, @NonNull ConstraintLayout clTitleBar,
      @NonNull FloatingActionButton fabIncidentReport, @NonNull Guideline guideline4,
      @NonNull CircularProgressIndicator pbServiceRequest, @NonNull ConstraintLayout progressBar,
      @NonNull RecyclerView rclrViewListIncidentReport,
      @NonNull SwipeRefreshLayout swipeRefreshIncidentReport,
      @NonNull TextView tvIncidentReportDateHeader, @NonNull TextView tvIncidentReportHeader,
      @NonNull TextView tvIncidentReportSos, @NonNull TextView tvIncidentReportWarningMsg) {
    this.rootView = rootView;
    this.btnIncidentReportBack = btnIncidentReportBack;
    this.clIncidentReportInfo = clIncidentReportInfo;
    this.clIncidentReportList = clIncidentReportList;
    this.clTitleBar = clTitleBar;
    this.fabIncidentReport = fabIncidentReport;
    this.guideline4 = guideline4;
    this.pbServiceRequest = pbServiceRequest;
    this.progressBar = progressBar;
    this.rclrViewListIncidentReport = rclrViewListIncidentReport;
    this.swipeRefreshIncidentReport = swipeRefreshIncidentReport;
    this.tvIncidentReportDateHeader = tvIncidentReportDateHeader;
    this.tvIncidentReportHeader = tvIncidentReportHeader;
    this.tvIncidentReportSos = tvIncidentReportSos;
    this.tvIncidentReportWarningMsg = tvIncidentReportWarningMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object that was inflated or passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentIncidentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result has to be added to a container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent only lends its layout params to
    // the root, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_incident_report, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null, since parent is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it holds exactly the
    // id that was missing; for example, if the first five views exist but guideline4 does not, id
    // is R.id.guideline4 and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.btn_incident_report_back;
      ImageView btnIncidentReportBack = ViewBindings.findChildViewById(rootView, id);
      if (btnIncidentReportBack == null) {
        break missingId;
      }

      id = R.id.cl_incident_report_info;
      ConstraintLayout clIncidentReportInfo = ViewBindings.findChildViewById(rootView, id);
      if (clIncidentReportInfo == null) {
        break missingId;
      }

      id = R.id.cl_incident_report_list;
      ConstraintLayout clIncidentReportList = ViewBindings.findChildViewById(rootView, id);
      if (clIncidentReportList == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.fab_incident_report;
      FloatingActionButton fabIncidentReport = ViewBindings.findChildViewById(rootView, id);
      if (fabIncidentReport == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // R.id values are shared across the app, so this is the same id constant the location layout
      // uses; the lookup still searches only this root's tree.
      id = R.id.pbServiceRequest;
      CircularProgressIndicator pbServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (pbServiceRequest == null) {
        break missingId;
      }

      // Looked up as a ConstraintLayout; if the view with this id has another type, the assignment
      // fails with a ClassCastException instead of a break.
      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rclrView_list_incident_report;
      RecyclerView rclrViewListIncidentReport = ViewBindings.findChildViewById(rootView, id);
      if (rclrViewListIncidentReport == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_incident_report;
      SwipeRefreshLayout swipeRefreshIncidentReport = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshIncidentReport == null) {
        break missingId;
      }

      id = R.id.tv_incident_report_date_header;
      TextView tvIncidentReportDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentReportDateHeader == null) {
        break missingId;
      }

      id = R.id.tv_incident_report_header;
      TextView tvIncidentReportHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentReportHeader == null) {
        break missingId;
      }

      id = R.id.tv_incident_report_sos;
      TextView tvIncidentReportSos = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentReportSos == null) {
        break missingId;
      }

      id = R.id.tv_incident_report_warning_msg;
      TextView tvIncidentReportWarningMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentReportWarningMsg == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups returned views; the root itself must be a
      // ConstraintLayout for the cast to pass.
      return new FragmentIncidentReportBinding((ConstraintLayout) rootView, btnIncidentReportBack,
          clIncidentReportInfo, clIncidentReportList, clTitleBar, fabIncidentReport, guideline4,
          pbServiceRequest, progressBar, rclrViewListIncidentReport, swipeRefreshIncidentReport,
          tvIncidentReportDateHeader, tvIncidentReportHeader, tvIncidentReportSos,
          tvIncidentReportWarningMsg);
    }
    // Only reached through a break; the resource name, of the form package:id/entry, gives a
    // readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
