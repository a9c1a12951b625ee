/*
 * Wraps the views of the fragment_get_location_address layout so callers reach each child through
 * a typed final field instead of looking it up by id. Both inflate methods build the view tree and
 * hand its root to bind, which finds each of the nineteen required children and passes them, with
 * the root, to the private constructor. A binding only exists once every child was found; if one
 * is absent, bind throws and names the first missing id. The fields are never reassigned, so a
 * binding stays tied to the one tree it was made from.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

public final class FragmentGetLocationAddressBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ConstraintLayout because bind casts the view it is given to
   * that type; kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelLocation;

  @NonNull
  public final AppCompatButton btnSaveLocation;

  @NonNull
  public final ConstraintLayout clFetchingAddress;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivAddLocationBackBtn;

  @NonNull
  public final ImageView ivMarkerPin;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FragmentContainerView mapView;

  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  @NonNull
  public final SwitchCompat scUseCurrentLocation;

  @NonNull
  public final TextView tvCompleteAddress;

  @NonNull
  public final TextView tvServiceRequestScreenTitle;

  @NonNull
  public final View view24;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  private FragmentGetLocationAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancelLocation, @NonNull AppCompatButton btnSaveLocation,
      @NonNull ConstraintLayout clFetchingAddress, @NonNull FloatingActionButton fabMyLocation,
      @NonNull Guideline guideline10, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull Guideline guideline8, @NonNull ImageView ivAddLocationBackBtn,
      @NonNull ImageView ivMarkerPin, @NonNull ImageView ivSearch,
      @NonNull FragmentContainerView mapView, @NonNull CircularProgressIndicator pbServiceRequest,
      @NonNull SwitchCompat scUseCurrentLocation, @NonNull TextView tvCompleteAddress,
      @NonNull TextView tvServiceRequestScreenTitle, @NonNull View view24, @NonNull View view5,
      @NonNull View view6) {
    this.rootView = rootView;
    this.btnCancelLocation = btnCancelLocation;
    this.btnSaveLocation = btnSaveLocation;
    this.clFetchingAddress = clFetchingAddress;
    this.fabMyLocation = fabMyLocation;
    this.guideline10 = guideline10;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.ivAddLocationBackBtn = ivAddLocationBackBtn;
    this.ivMarkerPin = ivMarkerPin;
    this.ivSearch = ivSearch;
    this.mapView = mapView;
    this.pbServiceRequest = pbServiceRequest;
    this.scUseCurrentLocation = scUseCurrentLocation;
    this.tvCompleteAddress = tvCompleteAddress;
    this.tvServiceRequestScreenTitle = tvServiceRequestScreenTitle;
    this.view24 = view24;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view handed to bind, so adding it to a screen shows exactly the views the
    // public fields point at.
    return rootView;
  }

  @NonNull
  public static FragmentGetLocationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached; because
    // attachToParent is false, the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetLocationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; a non-null
    // parent only supplies the root's layout params here, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_get_location_address, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Lookup runs after any attaching, so bind searches the same tree either way.
    return bind(root);
  }

  @NonNull
  public static FragmentGetLocationAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so after a break it still holds the id that failed and the
    // code after the block reads it; for example, if btnCancelLocation is found but
    // btnSaveLocation is not, id equals R.id.btnSaveLocation and none of the later lookups run.
    missingId: {
      id = R.id.btnCancelLocation;
      // findChildViewById searches below rootView, not rootView itself, and gives null when no
      // view with this id is there.
      AppCompatButton btnCancelLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLocation == null) {
        break missingId;
      }

      id = R.id.btnSaveLocation;
      AppCompatButton btnSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLocation == null) {
        break missingId;
      }

      id = R.id.clFetchingAddress;
      ConstraintLayout clFetchingAddress = ViewBindings.findChildViewById(rootView, id);
      if (clFetchingAddress == null) {
        break missingId;
      }

      id = R.id.fabMyLocation;
      FloatingActionButton fabMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMyLocation == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.ivAddLocationBackBtn;
      ImageView ivAddLocationBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLocationBackBtn == null) {
        break missingId;
      }

      id = R.id.ivMarkerPin;
      ImageView ivMarkerPin = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerPin == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mapView;
      FragmentContainerView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pbServiceRequest;
      CircularProgressIndicator pbServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (pbServiceRequest == null) {
        break missingId;
      }

      id = R.id.scUseCurrentLocation;
      SwitchCompat scUseCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (scUseCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvCompleteAddress;
      TextView tvCompleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteAddress == null) {
        break missingId;
      }

      id = R.id.tvServiceRequestScreenTitle;
      TextView tvServiceRequestScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequestScreenTitle == null) {
        break missingId;
      }

      id = R.id.view24;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast also requires the root to be a
      // ConstraintLayout, or a ClassCastException is thrown here.
      return new FragmentGetLocationAddressBinding((ConstraintLayout) rootView, btnCancelLocation,
          btnSaveLocation, clFetchingAddress, fabMyLocation, guideline10, guideline6, guideline7,
          guideline8, ivAddLocationBackBtn, ivMarkerPin, ivSearch, mapView, pbServiceRequest,
          scUseCurrentLocation, tvCompleteAddress, tvServiceRequestScreenTitle, view24, view5,
          view6);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, such as one ending in ":id/btnSaveLocation", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, while binding, reports a layout that lacks a required view before any field
    // could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
