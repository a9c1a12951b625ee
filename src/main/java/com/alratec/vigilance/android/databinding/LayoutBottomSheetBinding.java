/*
 * Holds typed references to the views of the layout_bottom_sheet layout: three text entries and
 * four plain views under a ConstraintLayout root. Either inflate overload creates the view tree
 * and passes it to bind. bind looks up each required child by ID, stops at the first absent one,
 * and only then builds the holder. getRoot returns the ConstraintLayout root.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class LayoutBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetIncidentReports;

  @NonNull
  public final TextView bottomSheetUsrDocuments;

  @NonNull
  public final TextView bottomSheetViewMap;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view7;

  /**
   * Private, so an instance comes only from bind, after every lookup has returned a non-null view.
   */
  private LayoutBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetIncidentReports, @NonNull TextView bottomSheetUsrDocuments,
      @NonNull TextView bottomSheetViewMap, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view7) {
    this.rootView = rootView;
    this.bottomSheetIncidentReports = bottomSheetIncidentReports;
    this.bottomSheetUsrDocuments = bottomSheetUsrDocuments;
    this.bottomSheetViewMap = bottomSheetViewMap;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view7 = view7;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is created detached, and no container supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the sheet itself rather than the
    // parent. When attachToParent is true the sheet is added by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the throw below while id still holds the ID
    // that was being searched for.
    missingId: {
      id = R.id.bottomSheetIncidentReports;
      TextView bottomSheetIncidentReports = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetIncidentReports == null) {
        break missingId;
      }

      id = R.id.bottomSheetUsrDocuments;
      TextView bottomSheetUsrDocuments = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetUsrDocuments == null) {
        break missingId;
      }

      id = R.id.bottomSheetViewMap;
      TextView bottomSheetViewMap = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetViewMap == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root of any class other than
      // ConstraintLayout fails this cast with ClassCastException.
      return new LayoutBottomSheetBinding((ConstraintLayout) rootView, bottomSheetIncidentReports,
          bottomSheetUsrDocuments, bottomSheetViewMap, view2, view3, view4, view7);
    }
    // Example: if view3 is absent, id is R.id.view3 and the message ends with a resource name of
    // the form package:id/view3. Only the first missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
