/*
 * Keeps typed references to the views of the bottom-navigation screen, so they are found once and
 * not on each use. inflate builds the view tree unattached and passes it to bind. bind looks up
 * each required child by id in a fixed order, stops at the first one absent and throws with that
 * id's resource name. The app bar include is bound through AppBarMainBinding, so its views are
 * reached through appBarMainLayout.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.alratec.vigilance.android.R;

/**
 * View binding for activity_bottom_navigation (BottomNavigationActivity). The root DrawerLayout
 * carries the id activity_bottom_navigation, so it is also the field activityBottomNavigation.
 */
public final class ActivityBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout activityBottomNavigation;

  /**
   * A nested binding, not a view, so the app bar's children need no lookup of their own.
   */
  @NonNull
  public final AppBarMainBinding appBarMainLayout;

  @NonNull
  public final NavigationView hamburgNavView;

  @NonNull
  public final NavigationView navViewRight;

  @NonNull
  public final ConstraintLayout progressBarSchedule;

  @NonNull
  public final TextView txtLogout;

  @NonNull
  public final TextView txtVersion;

  private ActivityBottomNavigationBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout activityBottomNavigation, @NonNull AppBarMainBinding appBarMainLayout,
      @NonNull NavigationView hamburgNavView, @NonNull NavigationView navViewRight,
      @NonNull ConstraintLayout progressBarSchedule, @NonNull TextView txtLogout,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.activityBottomNavigation = activityBottomNavigation;
    this.appBarMainLayout = appBarMainLayout;
    this.hamburgNavView = hamburgNavView;
    this.navViewRight = navViewRight;
    this.progressBarSchedule = progressBarSchedule;
    this.txtLogout = txtLogout;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent;
    // the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_bottom_navigation, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed.
    missingId: {
      // Unchecked cast: a root that is not a DrawerLayout throws ClassCastException before any
      // lookup.
      DrawerLayout activityBottomNavigation = (DrawerLayout) rootView;

      id = R.id.app_bar_main_layout;
      View appBarMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainLayout == null) {
        break missingId;
      }
      // A view missing inside the include makes AppBarMainBinding.bind throw, naming that inner id
      // instead of one from this layout.
      AppBarMainBinding binding_appBarMainLayout = AppBarMainBinding.bind(appBarMainLayout);

      id = R.id.hamburg_nav_view;
      // The generic result is assigned without a cast, so a view with this id but another type
      // fails with ClassCastException here rather than breaking out.
      NavigationView hamburgNavView = ViewBindings.findChildViewById(rootView, id);
      if (hamburgNavView == null) {
        break missingId;
      }

      id = R.id.nav_view_right;
      NavigationView navViewRight = ViewBindings.findChildViewById(rootView, id);
      if (navViewRight == null) {
        break missingId;
      }

      id = R.id.progress_bar_schedule;
      ConstraintLayout progressBarSchedule = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSchedule == null) {
        break missingId;
      }

      id = R.id.txt_logout;
      TextView txtLogout = ViewBindings.findChildViewById(rootView, id);
      if (txtLogout == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      return new ActivityBottomNavigationBinding((DrawerLayout) rootView, activityBottomNavigation,
          binding_appBarMainLayout, hamburgNavView, navViewRight, progressBarSchedule, txtLogout,
          txtVersion);
    }
    // Example: with txt_version absent, id is R.id.txt_version and the message ends in its full
    // name, shaped package:id/txt_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
