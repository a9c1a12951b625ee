/*
 * Gives typed access to the seven child views of the schedule_clock_notes_list_item layout. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each id in the
 * order listed, stops at the first one missing, and otherwise builds the binding through the
 * private constructor. getRoot then returns the top ConstraintLayout for the caller to show.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alratec.vigilance.android.R;

public final class ScheduleClockNotesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final MaterialCardView mcLayout;

  @NonNull
  public final TextView notesDateTime;

  @NonNull
  public final TextView notesDescription;

  @NonNull
  public final View view1;

  /**
   * Only bind calls this, after each reference has been found, so every field is non-null once
   * set.
   */
  private ScheduleClockNotesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView deleteIcon,
      @NonNull ImageView editIcon, @NonNull MaterialCardView mcLayout,
      @NonNull TextView notesDateTime, @NonNull TextView notesDescription, @NonNull View view1) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.mcLayout = mcLayout;
    this.notesDateTime = notesDateTime;
    this.notesDescription = notesDescription;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleClockNotesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is attached nowhere and gets no layout params from a
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleClockNotesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root itself, while a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.schedule_clock_notes_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleClockNotesListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Because id is updated before each lookup and the block is left at the first null, the error
    // names only the earliest missing view in this order, for example deleteIcon even if view1 is
    // missing too.
    missingId: {
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.mc_layout;
      MaterialCardView mcLayout = ViewBindings.findChildViewById(rootView, id);
      if (mcLayout == null) {
        break missingId;
      }

      id = R.id.notesDateTime;
      TextView notesDateTime = ViewBindings.findChildViewById(rootView, id);
      if (notesDateTime == null) {
        break missingId;
      }

      id = R.id.notesDescription;
      TextView notesDescription = ViewBindings.findChildViewById(rootView, id);
      if (notesDescription == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout raises
      // ClassCastException only after every child was found.
      return new ScheduleClockNotesListItemBinding((ConstraintLayout) rootView, constraintLayout6,
          deleteIcon, editIcon, mcLayout, notesDateTime, notesDescription, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id, looked up through the root's own
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
