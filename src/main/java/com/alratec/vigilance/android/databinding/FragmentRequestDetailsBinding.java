/*
 * Gives typed, non-null access to the views of the fragment_request_details layout: a root
 * ConstraintLayout, a back image, a scroll area, a progress indicator inside its own container, an
 * expandable description, many title and description text pairs, an error text and five plain line
 * views. The inflate overloads build the view tree from the layout resource and pass its root to
 * bind. bind finds every required child by resource ID before it calls the private constructor,
 * which only stores the references. If any ID is not found beneath the root, no binding is created
 * and a NullPointerException naming that ID's resource is thrown.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;
import com.alratec.vigilance.android.utils.ExpandableTextView;

/**
 * Each instance is built only through bind, so every public field refers to a view found in the
 * same tree as rootView.
 */
public final class FragmentRequestDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the root only as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRequestDetailsBack;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Declared with the project's own ExpandableTextView type, so the view carrying this ID must be
   * that class or a subclass, or bind fails with a cast error.
   */
  @NonNull
  public final ExpandableTextView etvRequestDetailsDescription;

  /**
   * A layout-only helper from ConstraintLayout that positions other views; it has no visible
   * content of its own.
   */
  @NonNull
  public final Guideline gdRequestDetails;

  /**
   * The actual spinning indicator. It is distinct from the progressBar field below, which is a
   * ConstraintLayout.
   */
  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  /**
   * Despite its name, this is a ConstraintLayout container, not an indicator; code that shows or
   * hides loading state must pick between this field and pbServiceRequest deliberately.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final ScrollView scrollViewRequestDetails;

  @NonNull
  public final TextView tvRequestDetailsAssignmentTitle;

  @NonNull
  public final TextView tvRequestDetailsClientDescription;

  @NonNull
  public final TextView tvRequestDetailsClientTitle;

  @NonNull
  public final TextView tvRequestDetailsDirectorDescription;

  @NonNull
  public final TextView tvRequestDetailsDirectorTitle;

  @NonNull
  public final TextView tvRequestDetailsEndDateDescription;

  @NonNull
  public final TextView tvRequestDetailsEndDateTitle;

  /**
   * A single text view reserved for error output, separate from the description fields.
   */
  @NonNull
  public final TextView tvRequestDetailsError;

  @NonNull
  public final TextView tvRequestDetailsHeader;

  @NonNull
  public final TextView tvRequestDetailsOfficeDescription;

  @NonNull
  public final TextView tvRequestDetailsOfficeTitle;

  @NonNull
  public final TextView tvRequestDetailsOpManagerDescription;

  @NonNull
  public final TextView tvRequestDetailsOpManagerTitle;

  @NonNull
  public final TextView tvRequestDetailsRegionDescription;

  @NonNull
  public final TextView tvRequestDetailsRegionTitle;

  @NonNull
  public final TextView tvRequestDetailsService;

  @NonNull
  public final TextView tvRequestDetailsServiceTitle;

  @NonNull
  public final TextView tvRequestDetailsStartDateDescription;

  @NonNull
  public final TextView tvRequestDetailsStartDateTitle;

  @NonNull
  public final TextView tvRequestDetailsTimeZoneDescription;

  @NonNull
  public final TextView tvRequestDetailsTimeZoneTitle;

  /**
   * A plain TextView, separate from the expandable description view above.
   */
  @NonNull
  public final TextView tvRequestDetailsViewMore;

  /**
   * Typed as a plain View, so any view class with this ID is accepted without a cast failure; the
   * same holds for the other four line views.
   */
  @NonNull
  public final View viewRequestDetailsLine1;

  @NonNull
  public final View viewRequestDetailsLine2;

  @NonNull
  public final View viewRequestDetailsLine3;

  @NonNull
  public final View viewRequestDetailsLine4;

  @NonNull
  public final View viewRequestDetailsLine5;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null before calling here.
   */
  private FragmentRequestDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRequestDetailsBack, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ExpandableTextView etvRequestDetailsDescription, @NonNull Guideline gdRequestDetails,
      @NonNull CircularProgressIndicator pbServiceRequest, @NonNull ConstraintLayout progressBar,
      @NonNull ScrollView scrollViewRequestDetails, @NonNull TextView tvRequestDetailsAssignmentTitle,
      @NonNull TextView tvRequestDetailsClientDescription,
      @NonNull TextView tvRequestDetailsClientTitle,
      @NonNull TextView tvRequestDetailsDirectorDescription,
      @NonNull TextView tvRequestDetailsDirectorTitle,
      @NonNull TextView tvRequestDetailsEndDateDescription,
      @NonNull TextView tvRequestDetailsEndDateTitle, @NonNull TextView tvRequestDetailsError,
      @NonNull TextView tvRequestDetailsHeader, @NonNull TextView tvRequestDetailsOfficeDescription,
      @NonNull TextView tvRequestDetailsOfficeTitle,
      @NonNull TextView tvRequestDetailsOpManagerDescription,
      @NonNull TextView tvRequestDetailsOpManagerTitle,
      @NonNull TextView tvRequestDetailsRegionDescription,
      @NonNull TextView tvRequestDetailsRegionTitle, @NonNull TextView tvRequestDetailsService,
      @NonNull TextView tvRequestDetailsServiceTitle,
      @NonNull TextView tvRequestDetailsStartDateDescription,
      @NonNull TextView tvRequestDetailsStartDateTitle,
      @NonNull TextView tvRequestDetailsTimeZoneDescription,
      @NonNull TextView tvRequestDetailsTimeZoneTitle, @NonNull TextView tvRequestDetailsViewMore,
      @NonNull View viewRequestDetailsLine1, @NonNull View viewRequestDetailsLine2,
      @NonNull View viewRequestDetailsLine3, @NonNull View viewRequestDetailsLine4,
      @NonNull View viewRequestDetailsLine5) {
    // Only assignments follow; no checks are repeated because bind's lookups guarantee each
    // reference is non-null.
    this.rootView = rootView;
    this.btnRequestDetailsBack = btnRequestDetailsBack;
    this.constraintLayout2 = constraintLayout2;
    this.etvRequestDetailsDescription = etvRequestDetailsDescription;
    this.gdRequestDetails = gdRequestDetails;
    this.pbServiceRequest = pbServiceRequest;
    this.progressBar = progressBar;
    this.scrollViewRequestDetails = scrollViewRequestDetails;
    this.tvRequestDetailsAssignmentTitle = tvRequestDetailsAssignmentTitle;
    this.tvRequestDetailsClientDescription = tvRequestDetailsClientDescription;
    this.tvRequestDetailsClientTitle = tvRequestDetailsClientTitle;
    this.tvRequestDetailsDirectorDescription = tvRequestDetailsDirectorDescription;
    this.tvRequestDetailsDirectorTitle = tvRequestDetailsDirectorTitle;
    this.tvRequestDetailsEndDateDescription = tvRequestDetailsEndDateDescription;
    this.tvRequestDetailsEndDateTitle = tvRequestDetailsEndDateTitle;
    this.tvRequestDetailsError = tvRequestDetailsError;
    this.tvRequestDetailsHeader = tvRequestDetailsHeader;
    this.tvRequestDetailsOfficeDescription = tvRequestDetailsOfficeDescription;
    this.tvRequestDetailsOfficeTitle = tvRequestDetailsOfficeTitle;
    this.tvRequestDetailsOpManagerDescription = tvRequestDetailsOpManagerDescription;
    this.tvRequestDetailsOpManagerTitle = tvRequestDetailsOpManagerTitle;
    this.tvRequestDetailsRegionDescription = tvRequestDetailsRegionDescription;
    this.tvRequestDetailsRegionTitle = tvRequestDetailsRegionTitle;
    this.tvRequestDetailsService = tvRequestDetailsService;
    this.tvRequestDetailsServiceTitle = tvRequestDetailsServiceTitle;
    this.tvRequestDetailsStartDateDescription = tvRequestDetailsStartDateDescription;
    this.tvRequestDetailsStartDateTitle = tvRequestDetailsStartDateTitle;
    this.tvRequestDetailsTimeZoneDescription = tvRequestDetailsTimeZoneDescription;
    this.tvRequestDetailsTimeZoneTitle = tvRequestDetailsTimeZoneTitle;
    this.tvRequestDetailsViewMore = tvRequestDetailsViewMore;
    this.viewRequestDetailsLine1 = viewRequestDetailsLine1;
    this.viewRequestDetailsLine2 = viewRequestDetailsLine2;
    this.viewRequestDetailsLine3 = viewRequestDetailsLine3;
    this.viewRequestDetailsLine4 = viewRequestDetailsLine4;
    this.viewRequestDetailsLine5 = viewRequestDetailsLine5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The returned root is detached, so the caller
    // must add it to a hierarchy, and with no parent the inflater cannot build LayoutParams for
    // the root from the parent's type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; a non-null parent is
    // still used to generate LayoutParams for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_request_details, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is then called on it
    // directly and a null parent would throw here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing child is reported even though the root
    // may already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRequestDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup it still names the view
    // that was missing when control reaches the throw.
    int id;
    // Labeled block: every break jumps past the return to the error path. Only a run in which all
    // thirty-four lookups succeed reaches the constructor call.
    missingId: {
      // Each lookup searches beneath rootView. The result is assigned through a generic return, so
      // a view that has this ID but the wrong class causes a ClassCastException rather than a
      // null.
      id = R.id.btn_request_details_back;
      // The first null found stops the whole bind. Later IDs are never checked, so only one
      // missing view is reported per failure.
      ImageView btnRequestDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestDetailsBack == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.etv_request_details_description;
      // Needs the found view to be an ExpandableTextView; an ordinary TextView with this ID would
      // fail at this assignment.
      ExpandableTextView etvRequestDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (etvRequestDetailsDescription == null) {
        break missingId;
      }

      id = R.id.gd_request_details;
      Guideline gdRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (gdRequestDetails == null) {
        break missingId;
      }

      // This ID name uses a different style from its neighbours. The field name and the R.id entry
      // must stay in step if the layout ID is renamed.
      id = R.id.pbServiceRequest;
      CircularProgressIndicator pbServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (pbServiceRequest == null) {
        break missingId;
      }

      // Returns a ConstraintLayout, so the layout element with this ID must be a ConstraintLayout
      // or subclass despite the field's name.
      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view_request_details;
      ScrollView scrollViewRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewRequestDetails == null) {
        break missingId;
      }

      id = R.id.tv_request_details_assignment_title;
      TextView tvRequestDetailsAssignmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsAssignmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_request_details_client_description;
      TextView tvRequestDetailsClientDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsClientDescription == null) {
        break missingId;
      }

      id = R.id.tv_request_details_client_title;
      TextView tvRequestDetailsClientTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsClientTitle == null) {
        break missingId;
      }

      id = R.id.tv_request_details_director_description;
      TextView tvRequestDetailsDirectorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsDirectorDescription == null) {
        break missingId;
      }

      id = R.id.tv_request_details_director_title;
      TextView tvRequestDetailsDirectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsDirectorTitle == null) {
        break missingId;
      }

      id = R.id.tv_request_details_end_date_description;
      TextView tvRequestDetailsEndDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsEndDateDescription == null) {
        break missingId;
      }

      id = R.id.tv_request_details_end_date_title;
      TextView tvRequestDetailsEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsEndDateTitle == null) {
        break missingId;
      }

      // Looked up and required like every other view, so the error text must exist in the layout
      // even when no error is shown.
      id = R.id.tv_request_details_error;
      TextView tvRequestDetailsError = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsError == null) {
        break missingId;
      }

      id = R.id.tv_request_details_header;
      TextView tvRequestDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsHeader == null) {
        break missingId;
      }

      id = R.id.tv_request_details_office_description;
      TextView tvRequestDetailsOfficeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsOfficeDescription == null) {
        break missingId;
      }

      id = R.id.tv_request_details_office_title;
      TextView tvRequestDetailsOfficeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsOfficeTitle == null) {
        break missingId;
      }

      id = R.id.tv_request_details_op_manager_description;
      TextView tvRequestDetailsOpManagerDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsOpManagerDescription == null) {
        break missingId;
      }

      id = R.id.tv_request_details_op_manager_title;
      TextView tvRequestDetailsOpManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsOpManagerTitle == null) {
        break missingId;
      }

      id = R.id.tv_request_details_region_description;
      TextView tvRequestDetailsRegionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsRegionDescription == null) {
        break missingId;
      }

      id = R.id.tv_request_details_region_title;
      TextView tvRequestDetailsRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsRegionTitle == null) {
        break missingId;
      }

      // Like every other lookup, the service text must exist, because a null here ends the bind.
      id = R.id.tv_request_details_service;
      TextView tvRequestDetailsService = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsService == null) {
        break missingId;
      }

      id = R.id.tv_request_details_service_title;
      TextView tvRequestDetailsServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_request_details_start_date_description;
      TextView tvRequestDetailsStartDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsStartDateDescription == null) {
        break missingId;
      }

      id = R.id.tv_request_details_start_date_title;
      TextView tvRequestDetailsStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsStartDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_request_details_time_zone_description;
      TextView tvRequestDetailsTimeZoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsTimeZoneDescription == null) {
        break missingId;
      }

      id = R.id.tv_request_details_time_zone_title;
      TextView tvRequestDetailsTimeZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsTimeZoneTitle == null) {
        break missingId;
      }

      // Required as well, so a layout variant that drops this text would make bind throw.
      id = R.id.tv_request_details_view_more;
      TextView tvRequestDetailsViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetailsViewMore == null) {
        break missingId;
      }

      id = R.id.view_request_details_line1;
      View viewRequestDetailsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRequestDetailsLine1 == null) {
        break missingId;
      }

      id = R.id.view_request_details_line2;
      View viewRequestDetailsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRequestDetailsLine2 == null) {
        break missingId;
      }

      id = R.id.view_request_details_line3;
      View viewRequestDetailsLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewRequestDetailsLine3 == null) {
        break missingId;
      }

      id = R.id.view_request_details_line4;
      View viewRequestDetailsLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewRequestDetailsLine4 == null) {
        break missingId;
      }

      // Final lookup. Passing it leaves only the root cast below as a possible failure.
      id = R.id.view_request_details_line5;
      View viewRequestDetailsLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewRequestDetailsLine5 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child is found, so a root of another
      // type throws ClassCastException at this point rather than the missing-ID error.
      return new FragmentRequestDetailsBinding((ConstraintLayout) rootView, btnRequestDetailsBack,
          constraintLayout2, etvRequestDetailsDescription, gdRequestDetails, pbServiceRequest,
          progressBar, scrollViewRequestDetails, tvRequestDetailsAssignmentTitle,
          tvRequestDetailsClientDescription, tvRequestDetailsClientTitle,
          tvRequestDetailsDirectorDescription, tvRequestDetailsDirectorTitle,
          tvRequestDetailsEndDateDescription, tvRequestDetailsEndDateTitle, tvRequestDetailsError,
          tvRequestDetailsHeader, tvRequestDetailsOfficeDescription, tvRequestDetailsOfficeTitle,
          tvRequestDetailsOpManagerDescription, tvRequestDetailsOpManagerTitle,
          tvRequestDetailsRegionDescription, tvRequestDetailsRegionTitle, tvRequestDetailsService,
          tvRequestDetailsServiceTitle, tvRequestDetailsStartDateDescription,
          tvRequestDetailsStartDateTitle, tvRequestDetailsTimeZoneDescription,
          tvRequestDetailsTimeZoneTitle, tvRequestDetailsViewMore, viewRequestDetailsLine1,
          viewRequestDetailsLine2, viewRequestDetailsLine3, viewRequestDetailsLine4,
          viewRequestDetailsLine5);
    }
    // Turns the numeric ID kept in id into its full resource name (package, type and entry) so the
    // message names the layout ID rather than an integer. For example, a missing
    // tv_request_details_header yields that entry's name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException because the required view reference would otherwise be
    // null. Callers see it from bind, and from either inflate overload through bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
