/*
 * Wraps the layout_drop_down view tree in typed fields so callers reach its back, close and search
 * images, two nested ConstraintLayouts, an EditText, a RecyclerView and a title TextView without
 * repeated ID lookups. Either inflate overload builds the tree and passes it to bind, or a caller
 * holding an already inflated tree calls bind directly. bind resolves all eight children before
 * the private constructor runs, so an instance exists only when every child was found. The fields
 * are final, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class LayoutDropDownBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot, which satisfies the ViewBinding
   * contract with the outer ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnIncidentCategoryBack;

  @NonNull
  public final ImageView btnIncidentCategoryClose;

  @NonNull
  public final ImageView btnIncidentCategorySearch;

  @NonNull
  public final ConstraintLayout clListView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final EditText etDropDownTitle;

  @NonNull
  public final RecyclerView rclrViewIncidentCategory;

  @NonNull
  public final TextView tvDropDownTitle;

  /**
   * Private so that bind, which has already checked every argument for null, is the only way to
   * create an instance.
   */
  private LayoutDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnIncidentCategoryBack, @NonNull ImageView btnIncidentCategoryClose,
      @NonNull ImageView btnIncidentCategorySearch, @NonNull ConstraintLayout clListView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull EditText etDropDownTitle,
      @NonNull RecyclerView rclrViewIncidentCategory, @NonNull TextView tvDropDownTitle) {
    this.rootView = rootView;
    this.btnIncidentCategoryBack = btnIncidentCategoryBack;
    this.btnIncidentCategoryClose = btnIncidentCategoryClose;
    this.btnIncidentCategorySearch = btnIncidentCategorySearch;
    this.clListView = clListView;
    this.constraintLayout3 = constraintLayout3;
    this.etDropDownTitle = etDropDownTitle;
    this.rclrViewIncidentCategory = rclrViewIncidentCategory;
    this.tvDropDownTitle = tvDropDownTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes from the XML are not resolved against any
   * container.
   */
  @NonNull
  public static LayoutDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. The parent is still passed so that it generates the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_drop_down, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first one
   * missing. rootView must be a ConstraintLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutDropDownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a null result leaves the labelled block, id still
    // names the view that was not found.
    missingId: {
      id = R.id.btn_incident_category_back;
      ImageView btnIncidentCategoryBack = ViewBindings.findChildViewById(rootView, id);
      if (btnIncidentCategoryBack == null) {
        break missingId;
      }

      id = R.id.btn_incident_category_close;
      ImageView btnIncidentCategoryClose = ViewBindings.findChildViewById(rootView, id);
      if (btnIncidentCategoryClose == null) {
        break missingId;
      }

      id = R.id.btn_incident_category_search;
      ImageView btnIncidentCategorySearch = ViewBindings.findChildViewById(rootView, id);
      if (btnIncidentCategorySearch == null) {
        break missingId;
      }

      id = R.id.cl_list_view;
      ConstraintLayout clListView = ViewBindings.findChildViewById(rootView, id);
      if (clListView == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.et_drop_down_title;
      EditText etDropDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (etDropDownTitle == null) {
        break missingId;
      }

      id = R.id.rclr_view_incident_category;
      RecyclerView rclrViewIncidentCategory = ViewBindings.findChildViewById(rootView, id);
      if (rclrViewIncidentCategory == null) {
        break missingId;
      }

      id = R.id.tv_drop_down_title;
      TextView tvDropDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDropDownTitle == null) {
        break missingId;
      }

      return new LayoutDropDownBinding((ConstraintLayout) rootView, btnIncidentCategoryBack,
          btnIncidentCategoryClose, btnIncidentCategorySearch, clListView, constraintLayout3,
          etDropDownTitle, rclrViewIncidentCategory, tvDropDownTitle);
    }
    // Reached only through a break. For example, if the first five lookups succeed and
    // et_drop_down_title is absent, id holds R.id.et_drop_down_title and the message ends with a
    // name of the form package:id/et_drop_down_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
