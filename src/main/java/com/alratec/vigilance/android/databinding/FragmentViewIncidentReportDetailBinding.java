/*
 * Gives typed access to the views of the fragment_view_incident_report_detail layout, either by
 * inflating it or by wrapping a tree that was inflated elsewhere. Both inflate overloads delegate
 * to bind. bind looks up 29 required children by ID in a fixed order and throws on the first one
 * absent, so a constructed binding never holds a null view. The root is not looked up: it is only
 * cast to ConstraintLayout when the binding is built, after all child lookups have passed, and
 * getRoot then returns it.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

/**
 * All fields are final and assigned once by the private constructor, which only bind calls, so a
 * binding's views never change after it is created.
 */
public final class FragmentViewIncidentReportDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEditIncidentReport;

  @NonNull
  public final ImageView btnIncidentReportBack;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * Guidelines are looked up and held like any other view, so removing one from the layout makes
   * bind fail even though it only positions its siblings.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivUsrDetailsCalendar;

  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tvAttachments;

  @NonNull
  public final TextView tvDescOfAttachmentsTitle;

  @NonNull
  public final TextView tvDescOfAttachmentsValue;

  @NonNull
  public final TextView tvIncidentLocationValue;

  @NonNull
  public final TextView tvIncidentNarrativeValue;

  @NonNull
  public final TextView tvIncidentReportDateAndTime;

  @NonNull
  public final TextView tvIncidentReportError;

  @NonNull
  public final TextView tvIncidentReportId;

  @NonNull
  public final TextView tvIncidentReportTitle;

  @NonNull
  public final TextView tvIncidentSiteValue;

  @NonNull
  public final TextView tvNameOfReportingAgentValue;

  @NonNull
  public final TextView tvNameOfReportingPersonnelTitle;

  @NonNull
  public final TextView tvReportingPersonnelTitle;

  /**
   * This field and view11, view14 and view9 are typed as plain View, so bind accepts any view
   * class under those IDs; only an absent ID makes it fail.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view14;

  @NonNull
  public final View view9;

  /**
   * Takes the root and the 29 children in the same order that bind finds them, and does no checks
   * of its own, relying on bind to have rejected nulls.
   */
  private FragmentViewIncidentReportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEditIncidentReport, @NonNull ImageView btnIncidentReportBack,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout4,
      @NonNull Guideline guideline12, @NonNull Guideline guideline4,
      @NonNull ImageView ivUsrDetailsCalendar, @NonNull CircularProgressIndicator pbServiceRequest,
      @NonNull ConstraintLayout progressBar, @NonNull TextView textView13,
      @NonNull TextView textView15, @NonNull TextView textView17, @NonNull TextView tvAttachments,
      @NonNull TextView tvDescOfAttachmentsTitle, @NonNull TextView tvDescOfAttachmentsValue,
      @NonNull TextView tvIncidentLocationValue, @NonNull TextView tvIncidentNarrativeValue,
      @NonNull TextView tvIncidentReportDateAndTime, @NonNull TextView tvIncidentReportError,
      @NonNull TextView tvIncidentReportId, @NonNull TextView tvIncidentReportTitle,
      @NonNull TextView tvIncidentSiteValue, @NonNull TextView tvNameOfReportingAgentValue,
      @NonNull TextView tvNameOfReportingPersonnelTitle,
      @NonNull TextView tvReportingPersonnelTitle, @NonNull View view10, @NonNull View view11,
      @NonNull View view14, @NonNull View view9) {
    this.rootView = rootView;
    this.btnEditIncidentReport = btnEditIncidentReport;
    this.btnIncidentReportBack = btnIncidentReportBack;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.guideline12 = guideline12;
    this.guideline4 = guideline4;
    this.ivUsrDetailsCalendar = ivUsrDetailsCalendar;
    this.pbServiceRequest = pbServiceRequest;
    this.progressBar = progressBar;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.tvAttachments = tvAttachments;
    this.tvDescOfAttachmentsTitle = tvDescOfAttachmentsTitle;
    this.tvDescOfAttachmentsValue = tvDescOfAttachmentsValue;
    this.tvIncidentLocationValue = tvIncidentLocationValue;
    this.tvIncidentNarrativeValue = tvIncidentNarrativeValue;
    this.tvIncidentReportDateAndTime = tvIncidentReportDateAndTime;
    this.tvIncidentReportError = tvIncidentReportError;
    this.tvIncidentReportId = tvIncidentReportId;
    this.tvIncidentReportTitle = tvIncidentReportTitle;
    this.tvIncidentSiteValue = tvIncidentSiteValue;
    this.tvNameOfReportingAgentValue = tvNameOfReportingAgentValue;
    this.tvNameOfReportingPersonnelTitle = tvNameOfReportingPersonnelTitle;
    this.tvReportingPersonnelTitle = tvReportingPersonnelTitle;
    this.view10 = view10;
    this.view11 = view11;
    this.view14 = view14;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentViewIncidentReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML have no container to be
    // built against, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewIncidentReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately just below.
    View root = inflater.inflate(R.layout.fragment_view_incident_report_detail, parent, false);
    // Adds the root as the parent's last child, so calling with attachToParent true requires a
    // non-null parent even though the parameter is marked @Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception is thrown after the
    // root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentViewIncidentReportDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out
    // to the error below.
    int id;
    // The labeled block is a single exit for failures: each failed check breaks here with id set
    // to the ID just tried, and only the return at its end leaves on success.
    missingId: {
      // The lookup order follows the constructor's parameter order; when several views are
      // missing, the first one in this sequence is the one named in the error.
      id = R.id.btnEditIncidentReport;
      AppCompatButton btnEditIncidentReport = ViewBindings.findChildViewById(rootView, id);
      if (btnEditIncidentReport == null) {
        break missingId;
      }

      id = R.id.btnIncidentReportBack;
      ImageView btnIncidentReportBack = ViewBindings.findChildViewById(rootView, id);
      if (btnIncidentReportBack == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // Each step sets id before its lookup, so id is already correct for the error message if the
      // check that follows breaks out.
      id = R.id.iv_usr_details_calendar;
      ImageView ivUsrDetailsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivUsrDetailsCalendar == null) {
        break missingId;
      }

      // Each lookup takes its static type from the assignment, so a view of a different class
      // under this ID fails with ClassCastException rather than with the missing-view error.
      id = R.id.pbServiceRequest;
      CircularProgressIndicator pbServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (pbServiceRequest == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tvAttachments;
      TextView tvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachments == null) {
        break missingId;
      }

      id = R.id.tvDescOfAttachmentsTitle;
      TextView tvDescOfAttachmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOfAttachmentsTitle == null) {
        break missingId;
      }

      id = R.id.tvDescOfAttachmentsValue;
      TextView tvDescOfAttachmentsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOfAttachmentsValue == null) {
        break missingId;
      }

      id = R.id.tvIncidentLocationValue;
      TextView tvIncidentLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentLocationValue == null) {
        break missingId;
      }

      id = R.id.tvIncidentNarrativeValue;
      TextView tvIncidentNarrativeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentNarrativeValue == null) {
        break missingId;
      }

      id = R.id.tvIncidentReportDateAndTime;
      TextView tvIncidentReportDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentReportDateAndTime == null) {
        break missingId;
      }

      id = R.id.tv_incident_report_error;
      TextView tvIncidentReportError = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentReportError == null) {
        break missingId;
      }

      id = R.id.tvIncidentReportId;
      TextView tvIncidentReportId = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentReportId == null) {
        break missingId;
      }

      id = R.id.tvIncidentReportTitle;
      TextView tvIncidentReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentReportTitle == null) {
        break missingId;
      }

      id = R.id.tvIncidentSiteValue;
      TextView tvIncidentSiteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentSiteValue == null) {
        break missingId;
      }

      id = R.id.tvNameOfReportingAgentValue;
      TextView tvNameOfReportingAgentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfReportingAgentValue == null) {
        break missingId;
      }

      id = R.id.tvNameOfReportingPersonnelTitle;
      TextView tvNameOfReportingPersonnelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfReportingPersonnelTitle == null) {
        break missingId;
      }

      id = R.id.tvReportingPersonnelTitle;
      TextView tvReportingPersonnelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportingPersonnelTitle == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only once every lookup has returned non-null. The cast here throws
      // ClassCastException if the root is not a ConstraintLayout, since nothing earlier checked
      // its type.
      return new FragmentViewIncidentReportDetailBinding((ConstraintLayout) rootView,
          btnEditIncidentReport, btnIncidentReportBack, constraintLayout2, constraintLayout4,
          guideline12, guideline4, ivUsrDetailsCalendar, pbServiceRequest, progressBar, textView13,
          textView15, textView17, tvAttachments, tvDescOfAttachmentsTitle, tvDescOfAttachmentsValue,
          tvIncidentLocationValue, tvIncidentNarrativeValue, tvIncidentReportDateAndTime,
          tvIncidentReportError, tvIncidentReportId, tvIncidentReportTitle, tvIncidentSiteValue,
          tvNameOfReportingAgentValue, tvNameOfReportingPersonnelTitle, tvReportingPersonnelTitle,
          view10, view11, view14, view9);
    }
    // Example: if no view has R.id.view14, the break leaves id equal to R.id.view14, and
    // getResourceName yields a name of the form package:id/view14.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, so callers can see which ID
    // the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
