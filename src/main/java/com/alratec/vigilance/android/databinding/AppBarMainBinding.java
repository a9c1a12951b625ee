/*
 * Keeps typed references to the app bar content of the main screen: its toolbar, navigation bar
 * and the other views below. It can be inflated alone, and it is also bound from an existing
 * subtree when the enclosing screen binds its include. bind checks the six ids in declaration
 * order and throws on the first one missing, so an existing binding guarantees all of them.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alratec.vigilance.android.R;

/**
 * View binding for app_bar_main, the content of BottomNavigationActivity included as
 * ActivityBottomNavigationBinding.appBarMainLayout. The layout also holds the NavHostFragment
 * (nav_host_fragment), which the activity looks up through the fragment manager.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoInternet;

  @NonNull
  public final ImageView ivFilter;

  /**
   * Declared as a TextView, and the lookup below assigns it as one, so the layout element must be
   * a TextView.
   */
  @NonNull
  public final TextView ivSosAlert;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  private AppBarMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoInternet, @NonNull ImageView ivFilter,
      @NonNull TextView ivSosAlert, @NonNull BottomNavigationView navView, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.clNoInternet = clNoInternet;
    this.ivFilter = ivFilter;
    this.ivSosAlert = ivSosAlert;
    this.navView = navView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; with attachToParent true,
    // parent is required and receives root through addView.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first, so a break from this block carries the id that was missing.
    missingId: {
      id = R.id.cl_no_internet;
      ConstraintLayout clNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternet == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_sos_alert;
      TextView ivSosAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivSosAlert == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // Assigned through a generic return with no explicit cast; a view of another class under
      // nav_view throws ClassCastException here.
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root itself is cast unchecked to
      // ConstraintLayout.
      return new AppBarMainBinding((ConstraintLayout) rootView, clNoInternet, ivFilter, ivSosAlert,
          navView, toolbar, toolbarLayout);
    }
    // Example: a layout without toolbar_layout gets here with id R.id.toolbar_layout, and the
    // message names it as package:id/toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
