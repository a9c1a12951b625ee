/*
 * Holds typed references to the views of the nav_header_main layout. inflate builds the layout
 * from R.layout.nav_header_main and passes the root to bind. bind looks up four child views by id,
 * throws a NullPointerException naming the first one missing, and otherwise builds the binding.
 * consProfileInfo is the root view itself, not a looked-up child.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alratec.vigilance.android.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the private rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout consProfileInfo;

  @NonNull
  public final AppCompatImageView imgDownArrow;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final AppCompatTextView txtUserName;

  @NonNull
  public final View view;

  private NavHeaderMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consProfileInfo, @NonNull AppCompatImageView imgDownArrow,
      @NonNull ShapeableImageView imgProfile, @NonNull AppCompatTextView txtUserName,
      @NonNull View view) {
    this.rootView = rootView;
    this.consProfileInfo = consProfileInfo;
    this.imgDownArrow = imgDownArrow;
    this.imgProfile = imgProfile;
    this.txtUserName = txtUserName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so only the addView below decides attachment. Setting
    // attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block and its id is reported.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing.
    missingId: {
      // The root is cast directly here, with no id lookup and no null check, so a root that is not
      // a ConstraintLayout throws ClassCastException instead of the missing-view exception.
      ConstraintLayout consProfileInfo = (ConstraintLayout) rootView;

      id = R.id.img_down_arrow;
      AppCompatImageView imgDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDownArrow == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      AppCompatTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((ConstraintLayout) rootView, consProfileInfo, imgDownArrow,
          imgProfile, txtUserName, view);
    }
    // Converts the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
