/*
 * Binds the fragment_notifications_list layout. Both inflate methods inflate the layout without
 * letting the inflater attach it, then hand the root to bind. bind looks up seven views by id and
 * constructs the binding only if every one exists. A missing id raises a NullPointerException with
 * the resource name, and a root that is not a ConstraintLayout fails at the final cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

public final class FragmentNotificationsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final ImageView notificationsBackBtn;

  @NonNull
  public final ConstraintLayout progressBarNotifications;

  /**
   * This class sets neither an adapter nor a layout manager on the RecyclerView; code using the
   * binding has to supply them.
   */
  @NonNull
  public final RecyclerView rvNotificationsList;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNotificationsCount;

  private FragmentNotificationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline23, @NonNull ImageView notificationsBackBtn,
      @NonNull ConstraintLayout progressBarNotifications,
      @NonNull RecyclerView rvNotificationsList, @NonNull TextView textView35,
      @NonNull TextView tvError, @NonNull TextView tvNotificationsCount) {
    this.rootView = rootView;
    this.guideline23 = guideline23;
    this.notificationsBackBtn = notificationsBackBtn;
    this.progressBarNotifications = progressBarNotifications;
    this.rvNotificationsList = rvNotificationsList;
    this.textView35 = textView35;
    this.tvError = tvError;
    this.tvNotificationsCount = tvNotificationsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to build params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications_list, parent, false);
    // Needs a non-null parent when attachToParent is true. Attaching happens before bind, so a
    // bind failure still leaves the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of lookups decides the message when several views are absent. For example, with
      // both textView35 and tvError missing, the break happens at the textView35 step, and tvError
      // is never searched.
      id = R.id.guideline23;
      Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.notificationsBackBtn;
      ImageView notificationsBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBackBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar_notifications;
      ConstraintLayout progressBarNotifications = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNotifications == null) {
        break missingId;
      }

      id = R.id.rvNotificationsList;
      RecyclerView rvNotificationsList = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationsList == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvNotificationsCount;
      TextView tvNotificationsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsCount == null) {
        break missingId;
      }

      // Every argument was null-checked above. The constructor is private, so this is the only
      // place an instance is built.
      return new FragmentNotificationsListBinding((ConstraintLayout) rootView, guideline23,
          notificationsBackBtn, progressBarNotifications, rvNotificationsList, textView35, tvError,
          tvNotificationsCount);
    }
    // getResourceName gives the full package:type/entry form of the id that failed, which the
    // message below includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
