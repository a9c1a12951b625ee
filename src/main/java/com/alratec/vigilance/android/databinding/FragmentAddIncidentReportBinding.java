/*
 * Turns the incident-report layout into one object with a typed field for each view the screen's
 * code uses. inflate builds the view tree from R.layout.fragment_add_incident_report and passes
 * its root to bind. Callers that already hold an inflated root can call bind directly. bind looks
 * up every required child by id in a fixed order, stops at the first one it cannot find, and
 * otherwise hands them all to the private constructor. The result never changes once built, and no
 * field can be null, because bind throws instead of building an object when any lookup fails.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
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
 * Each public field is final and is set once from the view that bind found for the matching id. A
 * field therefore stays tied to the tree it was bound from; if the layout is inflated again, a new
 * instance is needed.
 */
public final class FragmentAddIncidentReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to ConstraintLayout, so the
   * layout's top element must be a ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addIncidentBasicInfo;

  @NonNull
  public final TextView addIncidentCategory;

  @NonNull
  public final TextView addIncidentCategoryDropDown;

  @NonNull
  public final TextView attachmentsHeader;

  @NonNull
  public final AppCompatButton btnAddIncidentCancel;

  @NonNull
  public final AppCompatButton btnAddIncidentSubmit;

  @NonNull
  public final ConstraintLayout clAddIncidentAttachment;

  @NonNull
  public final ConstraintLayout clSubmit;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView createIncidentBackButton;

  /**
   * This is a TextView, not a date-picker widget, so this binding exposes only its text and
   * listeners; the same holds for timePicker.
   */
  @NonNull
  public final TextView datePicker;

  /**
   * The description, site, reporting-agent and narrative inputs are EditText, so their text can be
   * typed. locationOfIncidentContent is a plain TextView, so any location it shows has to be set
   * from code.
   */
  @NonNull
  public final EditText descOfAttachmentContent;

  @NonNull
  public final TextView descOfAttachmentHeader;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final EditText incidentSiteEditText;

  @NonNull
  public final TextView incidentSiteHeader;

  @NonNull
  public final ImageView ivAddLocation;

  @NonNull
  public final TextView locationOfIncidentContent;

  @NonNull
  public final TextView locationOfIncidentHeader;

  @NonNull
  public final EditText nameOfReportingAgentContent;

  @NonNull
  public final TextView nameOfReportingAgentHeader;

  @NonNull
  public final EditText narrativeContent;

  @NonNull
  public final TextView narrativeHeader;

  @NonNull
  public final TextView noOfAttachments;

  /**
   * The spinning indicator itself; progressBar below is a ConstraintLayout that holds it, not a
   * progress widget, despite its name.
   */
  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final TextView reportingPersonnelHeader;

  @NonNull
  public final ScrollView scrollViewAddIncident;

  @NonNull
  public final View separatorLine1;

  @NonNull
  public final View separatorLine2;

  @NonNull
  public final View separatorLine3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView timePicker;

  @NonNull
  public final TextView tvAddIncidentTimeZone;

  @NonNull
  public final View viewAboveAttachmentsHeader;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to get an instance, and every instance is built from views
   * that bind has already checked for null.
   */
  private FragmentAddIncidentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addIncidentBasicInfo, @NonNull TextView addIncidentCategory,
      @NonNull TextView addIncidentCategoryDropDown, @NonNull TextView attachmentsHeader,
      @NonNull AppCompatButton btnAddIncidentCancel, @NonNull AppCompatButton btnAddIncidentSubmit,
      @NonNull ConstraintLayout clAddIncidentAttachment, @NonNull ConstraintLayout clSubmit,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView createIncidentBackButton,
      @NonNull TextView datePicker, @NonNull EditText descOfAttachmentContent,
      @NonNull TextView descOfAttachmentHeader, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline5, @NonNull ImageView imageView2,
      @NonNull EditText incidentSiteEditText, @NonNull TextView incidentSiteHeader,
      @NonNull ImageView ivAddLocation, @NonNull TextView locationOfIncidentContent,
      @NonNull TextView locationOfIncidentHeader, @NonNull EditText nameOfReportingAgentContent,
      @NonNull TextView nameOfReportingAgentHeader, @NonNull EditText narrativeContent,
      @NonNull TextView narrativeHeader, @NonNull TextView noOfAttachments,
      @NonNull CircularProgressIndicator pbServiceRequest, @NonNull ConstraintLayout progressBar,
      @NonNull TextView reportingPersonnelHeader, @NonNull ScrollView scrollViewAddIncident,
      @NonNull View separatorLine1, @NonNull View separatorLine2, @NonNull View separatorLine3,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull TextView timePicker, @NonNull TextView tvAddIncidentTimeZone,
      @NonNull View viewAboveAttachmentsHeader, @NonNull View viewDivider) {
    // The assignments mirror the parameter order, which bind's call must match position by
    // position, since many neighbouring parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.addIncidentBasicInfo = addIncidentBasicInfo;
    this.addIncidentCategory = addIncidentCategory;
    this.addIncidentCategoryDropDown = addIncidentCategoryDropDown;
    this.attachmentsHeader = attachmentsHeader;
    this.btnAddIncidentCancel = btnAddIncidentCancel;
    this.btnAddIncidentSubmit = btnAddIncidentSubmit;
    this.clAddIncidentAttachment = clAddIncidentAttachment;
    this.clSubmit = clSubmit;
    this.constraintLayout3 = constraintLayout3;
    this.createIncidentBackButton = createIncidentBackButton;
    this.datePicker = datePicker;
    this.descOfAttachmentContent = descOfAttachmentContent;
    this.descOfAttachmentHeader = descOfAttachmentHeader;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline5 = guideline5;
    this.imageView2 = imageView2;
    this.incidentSiteEditText = incidentSiteEditText;
    this.incidentSiteHeader = incidentSiteHeader;
    this.ivAddLocation = ivAddLocation;
    this.locationOfIncidentContent = locationOfIncidentContent;
    this.locationOfIncidentHeader = locationOfIncidentHeader;
    this.nameOfReportingAgentContent = nameOfReportingAgentContent;
    this.nameOfReportingAgentHeader = nameOfReportingAgentHeader;
    this.narrativeContent = narrativeContent;
    this.narrativeHeader = narrativeHeader;
    this.noOfAttachments = noOfAttachments;
    this.pbServiceRequest = pbServiceRequest;
    this.progressBar = progressBar;
    this.reportingPersonnelHeader = reportingPersonnelHeader;
    this.scrollViewAddIncident = scrollViewAddIncident;
    this.separatorLine1 = separatorLine1;
    this.separatorLine2 = separatorLine2;
    this.separatorLine3 = separatorLine3;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.timePicker = timePicker;
    this.tvAddIncidentTimeZone = tvAddIncidentTimeZone;
    this.viewAboveAttachmentsHeader = viewAboveAttachmentsHeader;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, so code holding this binding and
   * code holding the root see one tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach, so the returned root is
   * detached and has no layout params from a parent.
   */
  @NonNull
  public static FragmentAddIncidentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the attach step
   * calls parent.addView on it.
   */
  @NonNull
  public static FragmentAddIncidentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false here. The optional attach is done separately so that the value returned is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_incident_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups are the same whichever way the root was
    // inflated.
    return bind(root);
  }

  /**
   * Searches below rootView for each required id and returns a fully populated binding, or throws
   * NullPointerException naming the first id that is missing. Only the first is reported: if both
   * datePicker and timePicker are absent, the message names datePicker, because it is looked up
   * earlier.
   */
  @NonNull
  public static FragmentAddIncidentReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labelled block takes the place of one error branch per view: each failed check breaks out
    // with id still holding the id that failed, and the code after the block turns that into the
    // message.
    missingId: {
      id = R.id.addIncidentBasicInfo;
      // findChildViewById returns a generic type, so the assignment casts it. If the view with
      // this id has some other class in the layout, a ClassCastException is raised here rather
      // than the missing-view exception.
      TextView addIncidentBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (addIncidentBasicInfo == null) {
        break missingId;
      }

      id = R.id.addIncidentCategory;
      TextView addIncidentCategory = ViewBindings.findChildViewById(rootView, id);
      if (addIncidentCategory == null) {
        break missingId;
      }

      id = R.id.addIncidentCategoryDropDown;
      TextView addIncidentCategoryDropDown = ViewBindings.findChildViewById(rootView, id);
      if (addIncidentCategoryDropDown == null) {
        break missingId;
      }

      id = R.id.attachmentsHeader;
      TextView attachmentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsHeader == null) {
        break missingId;
      }

      // Some resource ids are snake_case while the fields are camelCase. The exception message
      // shows the resource name, for example btn_add_incident_cancel, not the field name.
      id = R.id.btn_add_incident_cancel;
      AppCompatButton btnAddIncidentCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddIncidentCancel == null) {
        break missingId;
      }

      id = R.id.btn_add_incident_submit;
      AppCompatButton btnAddIncidentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddIncidentSubmit == null) {
        break missingId;
      }

      id = R.id.cl_add_incident_attachment;
      ConstraintLayout clAddIncidentAttachment = ViewBindings.findChildViewById(rootView, id);
      if (clAddIncidentAttachment == null) {
        break missingId;
      }

      id = R.id.cl_submit;
      ConstraintLayout clSubmit = ViewBindings.findChildViewById(rootView, id);
      if (clSubmit == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.createIncidentBackButton;
      ImageView createIncidentBackButton = ViewBindings.findChildViewById(rootView, id);
      if (createIncidentBackButton == null) {
        break missingId;
      }

      // Adding a view to this binding needs a lookup here, a constructor parameter, a field and an
      // argument in the final call, all in the same relative order.
      id = R.id.datePicker;
      TextView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.descOfAttachmentContent;
      EditText descOfAttachmentContent = ViewBindings.findChildViewById(rootView, id);
      if (descOfAttachmentContent == null) {
        break missingId;
      }

      id = R.id.descOfAttachmentHeader;
      TextView descOfAttachmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (descOfAttachmentHeader == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.incidentSiteEditText;
      EditText incidentSiteEditText = ViewBindings.findChildViewById(rootView, id);
      if (incidentSiteEditText == null) {
        break missingId;
      }

      id = R.id.incidentSiteHeader;
      TextView incidentSiteHeader = ViewBindings.findChildViewById(rootView, id);
      if (incidentSiteHeader == null) {
        break missingId;
      }

      id = R.id.iv_add_location;
      ImageView ivAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLocation == null) {
        break missingId;
      }

      id = R.id.locationOfIncidentContent;
      TextView locationOfIncidentContent = ViewBindings.findChildViewById(rootView, id);
      if (locationOfIncidentContent == null) {
        break missingId;
      }

      id = R.id.locationOfIncidentHeader;
      TextView locationOfIncidentHeader = ViewBindings.findChildViewById(rootView, id);
      if (locationOfIncidentHeader == null) {
        break missingId;
      }

      id = R.id.nameOfReportingAgentContent;
      EditText nameOfReportingAgentContent = ViewBindings.findChildViewById(rootView, id);
      if (nameOfReportingAgentContent == null) {
        break missingId;
      }

      id = R.id.nameOfReportingAgentHeader;
      TextView nameOfReportingAgentHeader = ViewBindings.findChildViewById(rootView, id);
      if (nameOfReportingAgentHeader == null) {
        break missingId;
      }

      id = R.id.narrativeContent;
      EditText narrativeContent = ViewBindings.findChildViewById(rootView, id);
      if (narrativeContent == null) {
        break missingId;
      }

      id = R.id.narrativeHeader;
      TextView narrativeHeader = ViewBindings.findChildViewById(rootView, id);
      if (narrativeHeader == null) {
        break missingId;
      }

      id = R.id.noOfAttachments;
      TextView noOfAttachments = ViewBindings.findChildViewById(rootView, id);
      if (noOfAttachments == null) {
        break missingId;
      }

      // FragmentAgentViewMapBinding looks up the same id, which is fine because each lookup only
      // searches the tree under its own rootView.
      id = R.id.pbServiceRequest;
      CircularProgressIndicator pbServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (pbServiceRequest == null) {
        break missingId;
      }

      // The resource is named progress_bar but is bound as a ConstraintLayout container; the
      // indicator inside it is pbServiceRequest.
      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reportingPersonnelHeader;
      TextView reportingPersonnelHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportingPersonnelHeader == null) {
        break missingId;
      }

      // The scroll view is required like every other view here; a layout variant without it cannot
      // be bound by this class.
      id = R.id.scroll_view_add_incident;
      ScrollView scrollViewAddIncident = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewAddIncident == null) {
        break missingId;
      }

      id = R.id.separatorLine1;
      View separatorLine1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine1 == null) {
        break missingId;
      }

      id = R.id.separatorLine2;
      View separatorLine2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine2 == null) {
        break missingId;
      }

      id = R.id.separatorLine3;
      View separatorLine3 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine3 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TextView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tv_add_incident_time_zone;
      TextView tvAddIncidentTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvAddIncidentTimeZone == null) {
        break missingId;
      }

      id = R.id.viewAboveAttachmentsHeader;
      View viewAboveAttachmentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewAboveAttachmentsHeader == null) {
        break missingId;
      }

      // The last check in the block; reaching the return below means every lookup above found a
      // non-null view.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast on rootView is the only check of the root's type, and it runs only after all
      // children were found.
      return new FragmentAddIncidentReportBinding((ConstraintLayout) rootView, addIncidentBasicInfo,
          addIncidentCategory, addIncidentCategoryDropDown, attachmentsHeader,
          btnAddIncidentCancel, btnAddIncidentSubmit, clAddIncidentAttachment, clSubmit,
          constraintLayout3, createIncidentBackButton, datePicker, descOfAttachmentContent,
          descOfAttachmentHeader, guideline10, guideline11, guideline5, imageView2,
          incidentSiteEditText, incidentSiteHeader, ivAddLocation, locationOfIncidentContent,
          locationOfIncidentHeader, nameOfReportingAgentContent, nameOfReportingAgentHeader,
          narrativeContent, narrativeHeader, noOfAttachments, pbServiceRequest, progressBar,
          reportingPersonnelHeader, scrollViewAddIncident, separatorLine1, separatorLine2,
          separatorLine3, textView2, textView3, textView5, timePicker, tvAddIncidentTimeZone,
          viewAboveAttachmentsHeader, viewDivider);
    }
    // Reached only by a break, so id is the first id whose lookup returned null. getResourceName
    // turns it into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can receive a binding with a null view
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
