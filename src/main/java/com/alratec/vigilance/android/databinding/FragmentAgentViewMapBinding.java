/*
 * Binds the agent map screen's layout, R.layout.fragment_agent_view_map, to typed fields for its
 * back button, floating action buttons, map container, agent list, progress overlay and error
 * text. inflate builds the tree and passes its root to bind. bind looks up each required child by
 * id and either builds the immutable binding or throws for the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

/**
 * The fields are final and set only by the private constructor, which bind alone calls once every
 * lookup has succeeded.
 */
public final class FragmentAgentViewMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAgentViewmapBack;

  @NonNull
  public final ConstraintLayout clLocationMap;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FloatingActionButton fabListIcon;

  @NonNull
  public final FloatingActionButton fabLocationViewIcon;

  @NonNull
  public final FloatingActionButton fabMapLocation;

  @NonNull
  public final Guideline gdLocationDetailsMap;

  /**
   * A FragmentContainerView, so this field gives the container only; whatever fragment it holds is
   * not part of this binding.
   */
  @NonNull
  public final FragmentContainerView mapViewAgentMap;

  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  /**
   * The progress_bar id names a ConstraintLayout that holds pbServiceRequest, so showing or hiding
   * this container covers the indicator inside it.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final RecyclerView rvAgentList;

  @NonNull
  public final TextView tvAgentMapviewHeader;

  @NonNull
  public final TextView tvError;

  private FragmentAgentViewMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAgentViewmapBack, @NonNull ConstraintLayout clLocationMap,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FloatingActionButton fabListIcon,
      @NonNull FloatingActionButton fabLocationViewIcon,
      @NonNull FloatingActionButton fabMapLocation, @NonNull Guideline gdLocationDetailsMap,
      @NonNull FragmentContainerView mapViewAgentMap,
      @NonNull CircularProgressIndicator pbServiceRequest, @NonNull ConstraintLayout progressBar,
      @NonNull RecyclerView rvAgentList, @NonNull TextView tvAgentMapviewHeader,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnAgentViewmapBack = btnAgentViewmapBack;
    this.clLocationMap = clLocationMap;
    this.constraintLayout2 = constraintLayout2;
    this.fabListIcon = fabListIcon;
    this.fabLocationViewIcon = fabLocationViewIcon;
    this.fabMapLocation = fabMapLocation;
    this.gdLocationDetailsMap = gdLocationDetailsMap;
    this.mapViewAgentMap = mapViewAgentMap;
    this.pbServiceRequest = pbServiceRequest;
    this.progressBar = progressBar;
    this.rvAgentList = rvAgentList;
    this.tvAgentMapviewHeader = tvAgentMapviewHeader;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentViewMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since it is then the target of addView.
   */
  @NonNull
  public static FragmentAgentViewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attaching is left to the check below,
    // so the returned root is always the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_agent_view_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child below rootView in a fixed order and throws NullPointerException naming the
   * first one that is absent. If both the list and the error text are missing, the message names
   * rvAgentList, since it is checked earlier.
   */
  @NonNull
  public static FragmentAgentViewMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed null check breaks out of this block with id left at the failing id, so one throw
    // at the end serves all lookups.
    missingId: {
      id = R.id.btn_agent_viewmap_back;
      ImageView btnAgentViewmapBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAgentViewmapBack == null) {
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

      id = R.id.fabListIcon;
      FloatingActionButton fabListIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabListIcon == null) {
        break missingId;
      }

      id = R.id.fabLocationViewIcon;
      FloatingActionButton fabLocationViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabLocationViewIcon == null) {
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

      // Resource ids here mix snake_case and camelCase, and error messages report the resource
      // name, for example map_view_agent_map rather than mapViewAgentMap.
      id = R.id.map_view_agent_map;
      FragmentContainerView mapViewAgentMap = ViewBindings.findChildViewById(rootView, id);
      if (mapViewAgentMap == null) {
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

      id = R.id.rvAgentList;
      RecyclerView rvAgentList = ViewBindings.findChildViewById(rootView, id);
      if (rvAgentList == null) {
        break missingId;
      }

      id = R.id.tv_agent_mapview_header;
      TextView tvAgentMapviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentMapviewHeader == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found; a layout
      // with any other root type fails with ClassCastException.
      return new FragmentAgentViewMapBinding((ConstraintLayout) rootView, btnAgentViewmapBack,
          clLocationMap, constraintLayout2, fabListIcon, fabLocationViewIcon, fabMapLocation,
          gdLocationDetailsMap, mapViewAgentMap, pbServiceRequest, progressBar, rvAgentList,
          tvAgentMapviewHeader, tvError);
    }
    // Reached only through a break, so id holds the first missing id, and getResourceName gives
    // its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
