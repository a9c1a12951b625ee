/*
 * Keeps typed references to the start-up screen's two panels. bind looks up clNoInternet and then
 * clSplashLoader by id and throws on the first one absent, so both fields are set whenever a
 * binding exists. inflate builds the tree without attaching it and hands it to bind.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

/**
 * View binding for activity_splash (SplashActivity): the start-up loader and the no-internet
 * banner.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoInternet;

  @NonNull
  public final ConstraintLayout clSplashLoader;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoInternet, @NonNull ConstraintLayout clSplashLoader) {
    this.rootView = rootView;
    this.clNoInternet = clNoInternet;
    this.clSplashLoader = clSplashLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own view; when attachToParent
    // is true, parent must not be null or the call below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block leaves id at the lookup that failed, and the code after the block
    // turns it into the error.
    missingId: {
      id = R.id.clNoInternet;
      ConstraintLayout clNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternet == null) {
        break missingId;
      }

      id = R.id.clSplashLoader;
      ConstraintLayout clSplashLoader = ViewBindings.findChildViewById(rootView, id);
      if (clSplashLoader == null) {
        break missingId;
      }

      // The root cast is unchecked and happens only after both lookups, so a wrong root type
      // surfaces as ClassCastException here.
      return new ActivitySplashBinding((ConstraintLayout) rootView, clNoInternet, clSplashLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
