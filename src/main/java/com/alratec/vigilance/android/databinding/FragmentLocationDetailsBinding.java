/*
 * Wraps the fragment_location_details layout so callers reach its views through typed final fields
 * instead of repeated id lookups. A caller can inflate the layout through either inflate method,
 * both of which end in bind, or can pass an already inflated root straight to bind. bind resolves
 * each of the 33 child views by id in a fixed order, and only then calls the private constructor,
 * so an instance exists only when every view was found. If any id is absent, bind throws a
 * NullPointerException that names that resource, and no binding is returned.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

/**
 * Holds one reference per view of the layout and has no behaviour beyond getRoot. Every field is
 * final, so the references stay fixed for the lifetime of the object.
 */
public final class FragmentLocationDetailsBinding implements ViewBinding {
  /**
   * The same view that was handed to bind, cast to ConstraintLayout. It is the ancestor under
   * which every other field was looked up, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public final fields are assigned once, in the constructor. The constructor is private and
   * bind calls it only after null-checking each lookup, so none of these fields can hold null in a
   * constructed binding.
   */
  @NonNull
  public final ImageView btnLocationDetailsBack;

  @NonNull
  public final View clickableView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Guideline gdLocationDetails;

  @NonNull
  public final ConstraintLayout locationLayout;

  /**
   * Only the container is bound. Any fragment placed inside it is not reachable through this
   * binding and has to be found through a fragment manager.
   */
  @NonNull
  public final FragmentContainerView mapViewLocationDetails;

  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  /**
   * Typed as ConstraintLayout; the CircularProgressIndicator is the separate field
   * pbServiceRequest.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final ScrollView scrollViewLocationDetails;

  @NonNull
  public final TextView tvLocationDetailsAdditional;

  @NonNull
  public final TextView tvLocationDetailsAdditionalTitle;

  @NonNull
  public final TextView tvLocationDetailsAddress;

  @NonNull
  public final TextView tvLocationDetailsAddressTitle;

  @NonNull
  public final TextView tvLocationDetailsDob;

  @NonNull
  public final TextView tvLocationDetailsDobTitle;

  @NonNull
  public final TextView tvLocationDetailsError;

  @NonNull
  public final TextView tvLocationDetailsGender;

  @NonNull
  public final TextView tvLocationDetailsGenderTitle;

  @NonNull
  public final TextView tvLocationDetailsHeader;

  @NonNull
  public final TextView tvLocationDetailsLatlong;

  @NonNull
  public final TextView tvLocationDetailsLatlongTitle;

  @NonNull
  public final TextView tvLocationDetailsName;

  @NonNull
  public final TextView tvLocationDetailsNameTitle;

  @NonNull
  public final TextView tvLocationDetailsNationality;

  @NonNull
  public final TextView tvLocationDetailsNationalityTitle;

  @NonNull
  public final TextView tvLocationDetailsRadius;

  @NonNull
  public final TextView tvLocationDetailsRadiusTitle;

  @NonNull
  public final TextView tvLocationDetailsUnit;

  @NonNull
  public final TextView tvLocationDetailsUnitTitle;

  /**
   * The four line fields are plain View objects, so only View methods, such as visibility changes,
   * can be used on them without a cast.
   */
  @NonNull
  public final View viewLocationDetailsLine1;

  @NonNull
  public final View viewLocationDetailsLine2;

  @NonNull
  public final View viewLocationDetailsLine3;

  @NonNull
  public final View viewLocationDetailsLine4;

  /**
   * Private, so bind is the only way to get an instance. It stores its arguments without checking
   * them and relies on bind to have rejected nulls first.
   */
  private FragmentLocationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLocationDetailsBack, @NonNull View clickableView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull Guideline gdLocationDetails,
      @NonNull ConstraintLayout locationLayout, @NonNull FragmentContainerView mapViewLocationDetails,
      @NonNull CircularProgressIndicator pbServiceRequest, @NonNull ConstraintLayout progressBar,
      @NonNull ScrollView scrollViewLocationDetails, @NonNull TextView tvLocationDetailsAdditional,
      @NonNull TextView tvLocationDetailsAdditionalTitle, @NonNull TextView tvLocationDetailsAddress,
      @NonNull TextView tvLocationDetailsAddressTitle, @NonNull TextView tvLocationDetailsDob,
      @NonNull TextView tvLocationDetailsDobTitle, @NonNull TextView tvLocationDetailsError,
      @NonNull TextView tvLocationDetailsGender, @NonNull TextView tvLocationDetailsGenderTitle,
      @NonNull TextView tvLocationDetailsHeader, @NonNull TextView tvLocationDetailsLatlong,
      @NonNull TextView tvLocationDetailsLatlongTitle, @NonNull TextView tvLocationDetailsName,
      @NonNull TextView tvLocationDetailsNameTitle, @NonNull TextView tvLocationDetailsNationality,
      @NonNull TextView tvLocationDetailsNationalityTitle, @NonNull TextView tvLocationDetailsRadius,
      @NonNull TextView tvLocationDetailsRadiusTitle, @NonNull TextView tvLocationDetailsUnit,
      @NonNull TextView tvLocationDetailsUnitTitle, @NonNull View viewLocationDetailsLine1,
      @NonNull View viewLocationDetailsLine2, @NonNull View viewLocationDetailsLine3,
      @NonNull View viewLocationDetailsLine4) {
    this.rootView = rootView;
    this.btnLocationDetailsBack = btnLocationDetailsBack;
    this.clickableView = clickableView;
    this.constraintLayout2 = constraintLayout2;
    this.gdLocationDetails = gdLocationDetails;
    this.locationLayout = locationLayout;
    this.mapViewLocationDetails = mapViewLocationDetails;
    this.pbServiceRequest = pbServiceRequest;
    this.progressBar = progressBar;
    this.scrollViewLocationDetails = scrollViewLocationDetails;
    this.tvLocationDetailsAdditional = tvLocationDetailsAdditional;
    this.tvLocationDetailsAdditionalTitle = tvLocationDetailsAdditionalTitle;
    this.tvLocationDetailsAddress = tvLocationDetailsAddress;
    this.tvLocationDetailsAddressTitle = tvLocationDetailsAddressTitle;
    this.tvLocationDetailsDob = tvLocationDetailsDob;
    this.tvLocationDetailsDobTitle = tvLocationDetailsDobTitle;
    this.tvLocationDetailsError = tvLocationDetailsError;
    this.tvLocationDetailsGender = tvLocationDetailsGender;
    this.tvLocationDetailsGenderTitle = tvLocationDetailsGenderTitle;
    this.tvLocationDetailsHeader = tvLocationDetailsHeader;
    this.tvLocationDetailsLatlong = tvLocationDetailsLatlong;
    this.tvLocationDetailsLatlongTitle = tvLocationDetailsLatlongTitle;
    this.tvLocationDetailsName = tvLocationDetailsName;
    this.tvLocationDetailsNameTitle = tvLocationDetailsNameTitle;
    this.tvLocationDetailsNationality = tvLocationDetailsNationality;
    this.tvLocationDetailsNationalityTitle = tvLocationDetailsNationalityTitle;
    this.tvLocationDetailsRadius = tvLocationDetailsRadius;
    this.tvLocationDetailsRadiusTitle = tvLocationDetailsRadiusTitle;
    this.tvLocationDetailsUnit = tvLocationDetailsUnit;
    this.tvLocationDetailsUnitTitle = tvLocationDetailsUnitTitle;
    this.viewLocationDetailsLine1 = viewLocationDetailsLine1;
    this.viewLocationDetailsLine2 = viewLocationDetailsLine2;
    this.viewLocationDetailsLine3 = viewLocationDetailsLine3;
    this.viewLocationDetailsLine4 = viewLocationDetailsLine4;
  }

  /**
   * Returns the stored root without inflating again, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. The root therefore gets no layout params
   * from a parent, and it is left detached for the caller to add.
   */
  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the method calls
   * addView on it directly.
   */
  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build the root's
    // layout params from the parent. Attaching waits for the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_location_details, parent, false);
    // The root is attached before bind runs, so if bind then throws for a missing view, the root
    // stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated roots and roots inflated elsewhere both go through this same bind path, so
    // both get the same checks.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, because the return statement casts it. Any
   * other type fails with ClassCastException, but only after all 33 lookups have succeeded.
   */
  @NonNull
  public static FragmentLocationDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The labelled block lets each failed lookup jump with a single break to the shared error path
    // after the block. A full pass returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      // Each step writes id before the lookup, so at the moment of a break, id holds exactly the
      // id that was not found.
      id = R.id.btn_location_details_back;
      // findChildViewById returns null when no child carries the id. A view of another class under
      // this id fails with ClassCastException at this assignment instead of reaching the null
      // check.
      ImageView btnLocationDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationDetailsBack == null) {
        break missingId;
      }

      id = R.id.clickableView;
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // Every id here is required: removing even a Guideline or a divider view from the layout
      // makes bind throw. Layout edits therefore have to be matched by changes to this class.
      id = R.id.gd_location_details;
      Guideline gdLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (gdLocationDetails == null) {
        break missingId;
      }

      id = R.id.location_layout;
      ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.map_view_location_details;
      FragmentContainerView mapViewLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (mapViewLocationDetails == null) {
        break missingId;
      }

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

      id = R.id.scroll_view_location_details;
      ScrollView scrollViewLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLocationDetails == null) {
        break missingId;
      }

      id = R.id.tv_location_details_additional;
      TextView tvLocationDetailsAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsAdditional == null) {
        break missingId;
      }

      id = R.id.tv_location_details_additional_title;
      TextView tvLocationDetailsAdditionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsAdditionalTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_details_address;
      TextView tvLocationDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_details_address_title;
      TextView tvLocationDetailsAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_details_dob;
      TextView tvLocationDetailsDob = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsDob == null) {
        break missingId;
      }

      id = R.id.tv_location_details_dob_title;
      TextView tvLocationDetailsDobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsDobTitle == null) {
        break missingId;
      }

      // Checks run in field order, so when several views are absent, the message names the first
      // one in this sequence. For example, if both tv_location_details_error and
      // tv_location_details_unit were missing, the break happens here with id set to
      // R.id.tv_location_details_error, and the unit lookup never runs.
      id = R.id.tv_location_details_error;
      TextView tvLocationDetailsError = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsError == null) {
        break missingId;
      }

      id = R.id.tv_location_details_gender;
      TextView tvLocationDetailsGender = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsGender == null) {
        break missingId;
      }

      id = R.id.tv_location_details_gender_title;
      TextView tvLocationDetailsGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsGenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_details_header;
      TextView tvLocationDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsHeader == null) {
        break missingId;
      }

      id = R.id.tv_location_details_latlong;
      TextView tvLocationDetailsLatlong = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsLatlong == null) {
        break missingId;
      }

      id = R.id.tv_location_details_latlong_title;
      TextView tvLocationDetailsLatlongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsLatlongTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_details_name;
      TextView tvLocationDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsName == null) {
        break missingId;
      }

      id = R.id.tv_location_details_name_title;
      TextView tvLocationDetailsNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_details_nationality;
      TextView tvLocationDetailsNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsNationality == null) {
        break missingId;
      }

      id = R.id.tv_location_details_nationality_title;
      TextView tvLocationDetailsNationalityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsNationalityTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_details_radius;
      TextView tvLocationDetailsRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsRadius == null) {
        break missingId;
      }

      id = R.id.tv_location_details_radius_title;
      TextView tvLocationDetailsRadiusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsRadiusTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_details_unit;
      TextView tvLocationDetailsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsUnit == null) {
        break missingId;
      }

      id = R.id.tv_location_details_unit_title;
      TextView tvLocationDetailsUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsUnitTitle == null) {
        break missingId;
      }

      id = R.id.view_location_details_line1;
      View viewLocationDetailsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationDetailsLine1 == null) {
        break missingId;
      }

      id = R.id.view_location_details_line2;
      View viewLocationDetailsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationDetailsLine2 == null) {
        break missingId;
      }

      id = R.id.view_location_details_line3;
      View viewLocationDetailsLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationDetailsLine3 == null) {
        break missingId;
      }

      id = R.id.view_location_details_line4;
      View viewLocationDetailsLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationDetailsLine4 == null) {
        break missingId;
      }

      // Reached only after all 33 lookups passed, so every argument is non-null. The cast of
      // rootView is the one remaining step that can still fail.
      return new FragmentLocationDetailsBinding((ConstraintLayout) rootView,
          btnLocationDetailsBack, clickableView, constraintLayout2, gdLocationDetails,
          locationLayout, mapViewLocationDetails, pbServiceRequest, progressBar,
          scrollViewLocationDetails, tvLocationDetailsAdditional, tvLocationDetailsAdditionalTitle,
          tvLocationDetailsAddress, tvLocationDetailsAddressTitle, tvLocationDetailsDob,
          tvLocationDetailsDobTitle, tvLocationDetailsError, tvLocationDetailsGender,
          tvLocationDetailsGenderTitle, tvLocationDetailsHeader, tvLocationDetailsLatlong,
          tvLocationDetailsLatlongTitle, tvLocationDetailsName, tvLocationDetailsNameTitle,
          tvLocationDetailsNationality, tvLocationDetailsNationalityTitle,
          tvLocationDetailsRadius, tvLocationDetailsRadiusTitle, tvLocationDetailsUnit,
          tvLocationDetailsUnitTitle, viewLocationDetailsLine1, viewLocationDetailsLine2,
          viewLocationDetailsLine3, viewLocationDetailsLine4);
    }
    // Turns the numeric id back into its full resource name in package:type/entry form so the
    // message is readable. This local String can share the label's name because Java keeps labels
    // in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers that want to catch a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
