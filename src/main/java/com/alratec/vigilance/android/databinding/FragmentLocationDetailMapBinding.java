/*
 * Binds the location-detail map layout to typed references for twelve child views plus its
 * ConstraintLayout root. Both `inflate` overloads end in `bind`, which looks each id up in a fixed
 * order. It builds the holder only when all twelve are present and otherwise throws, naming the
 * first id that was missing. The map area is held as its FragmentContainerView, so the binding
 * gives access to the container and not to any fragment placed inside it.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alratec.vigilance.android.R;

/**
 * Implementing ViewBinding exposes the root through `getRoot`; each view field is final and set
 * once by the private constructor.
 */
public final class FragmentLocationDetailMapBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout to match the cast in `bind`; read it through `getRoot`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLocationDetailsMapBack;

  @NonNull
  public final ConstraintLayout clLocationMap;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FloatingActionButton fabMapLocation;

  @NonNull
  public final Guideline gdLocationDetailsMap;

  @NonNull
  public final Guideline guideline10;

  /**
   * Typed as FragmentContainerView: the binding reaches the container view, while any fragment
   * hosted inside it has to be obtained separately.
   */
  @NonNull
  public final FragmentContainerView mapViewLocationDetailsMap;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvClockInTime;

  @NonNull
  public final TextView tvCompleteAddress;

  @NonNull
  public final TextView tvLocationDetailsMapHeader;

  /**
   * Declared as plain View, so the lookup for this id accepts a view of any class without a cast
   * failure.
   */
  @NonNull
  public final View view6;

  private FragmentLocationDetailMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLocationDetailsMapBack, @NonNull ConstraintLayout clLocationMap,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FloatingActionButton fabMapLocation,
      @NonNull Guideline gdLocationDetailsMap, @NonNull Guideline guideline10,
      @NonNull FragmentContainerView mapViewLocationDetailsMap, @NonNull TextView tvClockIn,
      @NonNull TextView tvClockInTime, @NonNull TextView tvCompleteAddress,
      @NonNull TextView tvLocationDetailsMapHeader, @NonNull View view6) {
    this.rootView = rootView;
    this.btnLocationDetailsMapBack = btnLocationDetailsMapBack;
    this.clLocationMap = clLocationMap;
    this.constraintLayout2 = constraintLayout2;
    this.fabMapLocation = fabMapLocation;
    this.gdLocationDetailsMap = gdLocationDetailsMap;
    this.guideline10 = guideline10;
    this.mapViewLocationDetailsMap = mapViewLocationDetailsMap;
    this.tvClockIn = tvClockIn;
    this.tvClockInTime = tvClockInTime;
    this.tvCompleteAddress = tvCompleteAddress;
    this.tvLocationDetailsMapHeader = tvLocationDetailsMapHeader;
    this.view6 = view6;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params, so the root's layout_width and
    // layout_height apply only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching stays false because an attaching
    // inflate would return the parent instead of this layout's root, which `bind` needs.
    View root = inflater.inflate(R.layout.fragment_location_detail_map, parent, false);
    // Attaching is done by hand afterwards, so a true flag requires a non-null parent, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationDetailMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the exception code, so the constructor runs
    // only when all twelve views were found.
    missingId: {
      // Order matters for the error: if btn_location_details_map_back is present but
      // cl_location_map is absent, `id` still holds R.id.cl_location_map at the break and that is
      // the name reported.
      id = R.id.btn_location_details_map_back;
      ImageView btnLocationDetailsMapBack = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationDetailsMapBack == null) {
        break missingId;
      }

      id = R.id.cl_location_map;
      ConstraintLayout clLocationMap = ViewBindings.findChildViewById(rootView, id);
      if (clLocationMap == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.fabMapLocation;
      FloatingActionButton fabMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMapLocation == null) {
        break missingId;
      }

      id = R.id.gd_location_details_map;
      Guideline gdLocationDetailsMap = ViewBindings.findChildViewById(rootView, id);
      if (gdLocationDetailsMap == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.map_view_location_details_map;
      // The generic lookup casts at this assignment, so a view of a different class under this id
      // throws ClassCastException here rather than the missing-view exception.
      FragmentContainerView mapViewLocationDetailsMap = ViewBindings.findChildViewById(rootView, id);
      if (mapViewLocationDetailsMap == null) {
        break missingId;
      }

      id = R.id.tv_clock_in;
      TextView tvClockIn = ViewBindings.findChildViewById(rootView, id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tv_clock_in_time;
      TextView tvClockInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClockInTime == null) {
        break missingId;
      }

      id = R.id.tvCompleteAddress;
      TextView tvCompleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_details_map_header;
      TextView tvLocationDetailsMapHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetailsMapHeader == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The passed view must itself be a ConstraintLayout; this cast is checked only after all
      // lookups pass and throws ClassCastException otherwise.
      return new FragmentLocationDetailMapBinding((ConstraintLayout) rootView,
          btnLocationDetailsMapBack, clLocationMap, constraintLayout2, fabMapLocation,
          gdLocationDetailsMap, guideline10, mapViewLocationDetailsMap, tvClockIn, tvClockInTime,
          tvCompleteAddress, tvLocationDetailsMapHeader, view6);
    }
    // Reached only via a break; the id left in `id` is converted to its package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
