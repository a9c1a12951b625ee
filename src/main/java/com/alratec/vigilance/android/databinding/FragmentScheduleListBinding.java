/*
 * Wraps the schedule-list screen's inflated layout in one object that holds a typed reference to
 * each of its named child views, so callers avoid repeated lookups. Both `inflate` overloads load
 * the layout, optionally attach it to a parent, and pass the result to `bind`. `bind` resolves the
 * twelve child views one at a time, in a fixed order. It builds the binding only when every view
 * is found. If any view is absent, it throws instead, so a returned binding never holds a null
 * field.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

/**
 * Instances come only from `bind`, since the constructor is private, and each holds the root plus
 * twelve child references fixed at construction.
 */
public final class FragmentScheduleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final ConstraintLayout consAlertsList;

  @NonNull
  public final ConstraintLayout consProfileInfo;

  @NonNull
  public final ImageView ivScheduleResetCalendar;

  @NonNull
  public final ConstraintLayout progressBarSchedule;

  @NonNull
  public final RecyclerView rclrViewListSchedule;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshSchedule;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvWarningMsg;

  @NonNull
  public final TextView txtScheduleTitle;

  @NonNull
  public final TextView txtTotalSchedule;

  @NonNull
  public final View view23;

  /**
   * Called only after `bind` has found every child, so each argument is non-null as the
   * annotations state.
   */
  private FragmentScheduleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRetry, @NonNull ConstraintLayout consAlertsList,
      @NonNull ConstraintLayout consProfileInfo, @NonNull ImageView ivScheduleResetCalendar,
      @NonNull ConstraintLayout progressBarSchedule, @NonNull RecyclerView rclrViewListSchedule,
      @NonNull SwipeRefreshLayout swipeRefreshSchedule, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvWarningMsg, @NonNull TextView txtScheduleTitle,
      @NonNull TextView txtTotalSchedule, @NonNull View view23) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.consAlertsList = consAlertsList;
    this.consProfileInfo = consProfileInfo;
    this.ivScheduleResetCalendar = ivScheduleResetCalendar;
    this.progressBarSchedule = progressBarSchedule;
    this.rclrViewListSchedule = rclrViewListSchedule;
    this.swipeRefreshSchedule = swipeRefreshSchedule;
    this.tvErrorMsg = tvErrorMsg;
    this.tvWarningMsg = tvWarningMsg;
    this.txtScheduleTitle = txtScheduleTitle;
    this.txtTotalSchedule = txtTotalSchedule;
    this.view23 = view23;
  }

  /**
   * Gives the top-level view to hand back to the host, for example as a fragment's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view yet. Attaching is then done explicitly below, so a true
    // `attachToParent` requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation of the child views happens in `bind`, so inflation alone never yields a partial
    // binding.
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // The labeled block is the only way out other than the successful return. Every failed lookup
    // breaks out here with `id` still set to the view it was looking for.
    missingId: {
      // `id` is assigned before each lookup so the error path can name the failing view. For
      // example, if `btn_retry` is found but `cons_alerts_list` is not, the break leaves `id`
      // equal to `R.id.cons_alerts_list`.
      id = R.id.btn_retry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.cons_alerts_list;
      ConstraintLayout consAlertsList = ViewBindings.findChildViewById(rootView, id);
      if (consAlertsList == null) {
        break missingId;
      }

      id = R.id.cons_profile_info;
      ConstraintLayout consProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (consProfileInfo == null) {
        break missingId;
      }

      id = R.id.iv_schedule_reset_calendar;
      ImageView ivScheduleResetCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleResetCalendar == null) {
        break missingId;
      }

      id = R.id.progress_bar_schedule;
      ConstraintLayout progressBarSchedule = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSchedule == null) {
        break missingId;
      }

      id = R.id.rclrView_list_schedule;
      RecyclerView rclrViewListSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rclrViewListSchedule == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_schedule;
      SwipeRefreshLayout swipeRefreshSchedule = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshSchedule == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_warning_msg;
      TextView tvWarningMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningMsg == null) {
        break missingId;
      }

      id = R.id.txt_schedule_title;
      TextView txtScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_schedule;
      TextView txtTotalSchedule = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSchedule == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentScheduleListBinding((ConstraintLayout) rootView, btnRetry, consAlertsList,
          consProfileInfo, ivScheduleResetCalendar, progressBarSchedule, rclrViewListSchedule,
          swipeRefreshSchedule, tvErrorMsg, tvWarningMsg, txtScheduleTitle, txtTotalSchedule,
          view23);
    }
    // Converts the numeric id into its full resource name so the exception message identifies the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
