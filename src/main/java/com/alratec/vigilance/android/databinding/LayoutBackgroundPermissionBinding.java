/*
 * Binds the views of the layout_background_permission layout: two AppCompatButtons and two
 * TextViews under a root ConstraintLayout. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up the four children by id in order and constructs the binding only
 * when none is missing; otherwise it throws with the first missing id's resource name.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class LayoutBackgroundPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final TextView confirmDesc;

  @NonNull
  public final TextView confirmTitle;

  @NonNull
  public final AppCompatButton enableBtn;

  private LayoutBackgroundPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull TextView confirmDesc,
      @NonNull TextView confirmTitle, @NonNull AppCompatButton enableBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmDesc = confirmDesc;
    this.confirmTitle = confirmTitle;
    this.enableBtn = enableBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackgroundPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the inflated view is added to it
   * with addView.
   */
  @NonNull
  public static LayoutBackgroundPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so it gets matching layout params
    // and the returned root stays the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.layout_background_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackgroundPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still held in `id`.
    int id;
    missingId: {
      // Ids are checked in field order. Example: if cancelBtn and confirmDesc exist but
      // confirmTitle does not, id is left at R.id.confirmTitle and enableBtn is never looked up.
      id = R.id.cancelBtn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmDesc;
      TextView confirmDesc = ViewBindings.findChildViewById(rootView, id);
      if (confirmDesc == null) {
        break missingId;
      }

      id = R.id.confirmTitle;
      TextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.enableBtn;
      AppCompatButton enableBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableBtn == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root cast fails if the layout's top
      // view is not a ConstraintLayout.
      return new LayoutBackgroundPermissionBinding((ConstraintLayout) rootView, cancelBtn,
          confirmDesc, confirmTitle, enableBtn);
    }
    // Maps the id of the missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
