/*
 * Gives typed access to the twenty-two child views of the schedule_clock_list_item layout, so
 * callers skip repeated id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind resolves each child id in a fixed order, stops at the first one absent, and otherwise
 * hands all the references to the private constructor. Callers then read the public final fields
 * and place getRoot in the view hierarchy. Every reference is set once at construction and never
 * changes.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.alratec.vigilance.android.R;

public final class ScheduleClockListItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout; bind
   * casts the view it was given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addNotesBtn;

  @NonNull
  public final ConstraintLayout clClockedHours;

  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final TextView clockInTitle;

  @NonNull
  public final TextView clockOutTitle;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final TextView hrsTitle;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final MaterialCardView mcLayout;

  /**
   * The binding sets neither an adapter nor a layout manager on this list, and a RecyclerView
   * without a layout manager shows no rows, so whoever uses the binding must supply both.
   */
  @NonNull
  public final RecyclerView notesTimeRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView scheduleDescription;

  @NonNull
  public final TextView scheduleInTime;

  @NonNull
  public final TextView scheduleOutTime;

  @NonNull
  public final TextView textView41DateClock;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView tvOnGoing;

  @NonNull
  public final View view1;

  @NonNull
  public final View view17;

  /**
   * Private, so bind is the only way to create an instance; it passes only references it has
   * already checked for null, and the constructor stores them without further checks.
   */
  private ScheduleClockListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addNotesBtn, @NonNull ConstraintLayout clClockedHours,
      @NonNull ConstraintLayout clDescription, @NonNull TextView clockInTitle,
      @NonNull TextView clockOutTitle, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ImageView dropdownIcon, @NonNull TextView hrsTitle, @NonNull ImageView imageView7,
      @NonNull ImageView imageView9, @NonNull TextView ivDelete, @NonNull MaterialCardView mcLayout,
      @NonNull RecyclerView notesTimeRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull TextView scheduleDescription, @NonNull TextView scheduleInTime,
      @NonNull TextView scheduleOutTime, @NonNull TextView textView41DateClock,
      @NonNull TextView timeTextView, @NonNull TextView tvOnGoing, @NonNull View view1,
      @NonNull View view17) {
    this.rootView = rootView;
    this.addNotesBtn = addNotesBtn;
    this.clClockedHours = clClockedHours;
    this.clDescription = clDescription;
    this.clockInTitle = clockInTitle;
    this.clockOutTitle = clockOutTitle;
    this.constraintLayout6 = constraintLayout6;
    this.dropdownIcon = dropdownIcon;
    this.hrsTitle = hrsTitle;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.ivDelete = ivDelete;
    this.mcLayout = mcLayout;
    this.notesTimeRecyclerView = notesTimeRecyclerView;
    this.progressBar = progressBar;
    this.scheduleDescription = scheduleDescription;
    this.scheduleInTime = scheduleInTime;
    this.scheduleOutTime = scheduleOutTime;
    this.textView41DateClock = textView41DateClock;
    this.timeTextView = timeTextView;
    this.tvOnGoing = tvOnGoing;
    this.view1 = view1;
    this.view17 = view17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view passed to bind, the same instance on every call.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a ViewGroup and is attached
   * nowhere; the caller must add getRoot to a hierarchy before it can be shown.
   */
  @NonNull
  public static ScheduleClockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleClockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent, when given, still shapes the root's layout
    // params, but inflate then returns the item root rather than the parent, which is the view
    // bind needs; attaching happens separately in the next step.
    View root = inflater.inflate(R.layout.schedule_clock_list_item, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated. It fails with NullPointerException if a listed child
   * id is absent, and with ClassCastException if a found view or the root does not have its
   * declared type.
   */
  @NonNull
  public static ScheduleClockListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so at a break it still holds the id that failed. The
    // remaining lookups are skipped, so if both hrsTitle and view17 are missing, only hrsTitle is
    // named, being earlier in this order.
    missingId: {
      id = R.id.add_notes_btn;
      AppCompatButton addNotesBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNotesBtn == null) {
        break missingId;
      }

      id = R.id.clClockedHours;
      ConstraintLayout clClockedHours = ViewBindings.findChildViewById(rootView, id);
      if (clClockedHours == null) {
        break missingId;
      }

      id = R.id.cl_description;
      ConstraintLayout clDescription = ViewBindings.findChildViewById(rootView, id);
      if (clDescription == null) {
        break missingId;
      }

      id = R.id.clockInTitle;
      TextView clockInTitle = ViewBindings.findChildViewById(rootView, id);
      if (clockInTitle == null) {
        break missingId;
      }

      id = R.id.clockOutTitle;
      TextView clockOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (clockOutTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.dropdownIcon;
      ImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.hrsTitle;
      TextView hrsTitle = ViewBindings.findChildViewById(rootView, id);
      if (hrsTitle == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      TextView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mc_layout;
      MaterialCardView mcLayout = ViewBindings.findChildViewById(rootView, id);
      if (mcLayout == null) {
        break missingId;
      }

      id = R.id.notesTimeRecyclerView;
      RecyclerView notesTimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notesTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scheduleDescription;
      TextView scheduleDescription = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDescription == null) {
        break missingId;
      }

      id = R.id.scheduleInTime;
      TextView scheduleInTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInTime == null) {
        break missingId;
      }

      id = R.id.scheduleOutTime;
      TextView scheduleOutTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOutTime == null) {
        break missingId;
      }

      id = R.id.textView41DateClock;
      TextView textView41DateClock = ViewBindings.findChildViewById(rootView, id);
      if (textView41DateClock == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.tvOnGoing;
      TextView tvOnGoing = ViewBindings.findChildViewById(rootView, id);
      if (tvOnGoing == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      // Reached when all twenty-two lookups succeed; rootView is cast only here, so a root that is
      // not a ConstraintLayout fails after its children were already found.
      return new ScheduleClockListItemBinding((ConstraintLayout) rootView, addNotesBtn,
          clClockedHours, clDescription, clockInTitle, clockOutTitle, constraintLayout6, dropdownIcon,
          hrsTitle, imageView7, imageView9, ivDelete, mcLayout, notesTimeRecyclerView, progressBar,
          scheduleDescription, scheduleInTime, scheduleOutTime, textView41DateClock, timeTextView,
          tvOnGoing, view1, view17);
    }
    // Reached only through a break. For example, a missing view17 gives a name such as
    // "com.alratec.vigilance.android:id/view17".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind and both inflate overloads never hand back a
    // binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
