/*
 * Binds the fragment_maps layout to typed fields. Either inflate method inflates the layout and
 * passes the root to bind, which looks up six child views by id in a fixed order. bind builds the
 * binding only if all six were found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alratec.vigilance.android.R;

public final class FragmentMapsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consProfileInfo;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  @NonNull
  public final FragmentContainerView map;

  /**
   * Holds the root layout itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout mapFragment;

  @NonNull
  public final TextView txtCurrentAddress;

  @NonNull
  public final AppCompatTextView txtMapsTitle;

  @NonNull
  public final AppCompatTextView txtUserCurrentLocation;

  private FragmentMapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consProfileInfo, @NonNull FloatingActionButton fabMyLocation,
      @NonNull FragmentContainerView map, @NonNull ConstraintLayout mapFragment,
      @NonNull TextView txtCurrentAddress, @NonNull AppCompatTextView txtMapsTitle,
      @NonNull AppCompatTextView txtUserCurrentLocation) {
    this.rootView = rootView;
    this.consProfileInfo = consProfileInfo;
    this.fabMyLocation = fabMyLocation;
    this.map = map;
    this.mapFragment = mapFragment;
    this.txtCurrentAddress = txtCurrentAddress;
    this.txtMapsTitle = txtMapsTitle;
    this.txtUserCurrentLocation = txtUserCurrentLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets layout params, but the inflater does not attach it.
    // Attaching, if requested, is the explicit addView that follows, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cons_profile_info;
      ConstraintLayout consProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (consProfileInfo == null) {
        break missingId;
      }

      id = R.id.fabMyLocation;
      FloatingActionButton fabMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMyLocation == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so no missing-id check applies here. A
      // root that is not a ConstraintLayout throws ClassCastException at this line, before the
      // three remaining lookups run.
      ConstraintLayout mapFragment = (ConstraintLayout) rootView;

      id = R.id.txt_current_address;
      TextView txtCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentAddress == null) {
        break missingId;
      }

      id = R.id.txt_maps_title;
      AppCompatTextView txtMapsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMapsTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_current_location;
      AppCompatTextView txtUserCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtUserCurrentLocation == null) {
        break missingId;
      }

      return new FragmentMapsBinding((ConstraintLayout) rootView, consProfileInfo, fabMyLocation,
          map, mapFragment, txtCurrentAddress, txtMapsTitle, txtUserCurrentLocation);
    }
    // Runs only after a break, with id holding the first id that failed in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
