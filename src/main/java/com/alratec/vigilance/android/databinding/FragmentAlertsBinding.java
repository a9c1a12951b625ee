/*
 * Turns the alerts-list fragment layout into an object holding typed references to its views, such
 * as the RecyclerView, the SwipeRefreshLayout and several text views. inflate creates the layout
 * and hands the root to bind. bind looks up each required id in order and fails on the first one
 * that is missing. When all are present, bind builds the instance through the private constructor.
 * Unlike the alert-detail binding, every field here is a plain view, with no nested binding
 * objects.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

/**
 * Instances are read-only holders: each field is final and points at a view in one inflated tree.
 */
public final class FragmentAlertsBinding implements ViewBinding {
    /**
     * The view bind was called with, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout consAlertsList;

    @NonNull
    public final ConstraintLayout consProfileInfo;

    @NonNull
    public final RecyclerView rvAlertListview;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvWarningMsg;

    @NonNull
    public final AppCompatTextView txtAlertTitle;

    @NonNull
    public final AppCompatTextView txtTotalAlerts;

    @NonNull
    public final View view23;

    /**
     * Reached only from bind, after every lookup has succeeded, so none of the stored references
     * is null.
     */
    private FragmentAlertsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consAlertsList,
            @NonNull ConstraintLayout consProfileInfo,
            @NonNull RecyclerView rvAlertListview,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView tvWarningMsg,
            @NonNull AppCompatTextView txtAlertTitle,
            @NonNull AppCompatTextView txtTotalAlerts,
            @NonNull View view23) {
        this.rootView = rootView;
        this.consAlertsList = consAlertsList;
        this.consProfileInfo = consProfileInfo;
        this.rvAlertListview = rvAlertListview;
        this.swipeRefresh = swipeRefresh;
        this.tvWarningMsg = tvWarningMsg;
        this.txtAlertTitle = txtAlertTitle;
        this.txtTotalAlerts = txtTotalAlerts;
        this.view23 = view23;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout parameters from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the root take that parent's layout
        // parameters while the flag below decides whether to attach it.
        View root = inflater.inflate(R.layout.fragment_alerts, parent, false);
        // If attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlertsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Leaving this block through a break skips the return and goes to the exception below; the
        // return at the end is the only way the block completes normally.
        missingId: {
            id = R.id.cons_alerts_list;
            // Each lookup is made against rootView. The assignment needs no cast because the
            // lookup's return type is inferred from the variable.
            ConstraintLayout consAlertsList = ViewBindings.findChildViewById(rootView, id);
            if (consAlertsList == null) {
                break missingId;
            }

            id = R.id.cons_profile_info;
            ConstraintLayout consProfileInfo = ViewBindings.findChildViewById(rootView, id);
            if (consProfileInfo == null) {
                break missingId;
            }

            id = R.id.rv_alert_listview;
            RecyclerView rvAlertListview = ViewBindings.findChildViewById(rootView, id);
            if (rvAlertListview == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tv_warning_msg;
            TextView tvWarningMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningMsg == null) {
                break missingId;
            }

            id = R.id.txt_alert_title;
            AppCompatTextView txtAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtAlertTitle == null) {
                break missingId;
            }

            id = R.id.txt_total_alerts;
            AppCompatTextView txtTotalAlerts = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalAlerts == null) {
                break missingId;
            }

            // The lookups run in field order, so when several ids are missing, the first one in
            // this sequence is the one reported.
            id = R.id.view23;
            View view23 = ViewBindings.findChildViewById(rootView, id);
            if (view23 == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here even after every child was found.
            return new FragmentAlertsBinding((ConstraintLayout) rootView, consAlertsList,
                    consProfileInfo, rvAlertListview, swipeRefresh, tvWarningMsg, txtAlertTitle,
                    txtTotalAlerts, view23);
        }
        // id still holds the value set just before the failed lookup. For example, if
        // swipe_refresh is missing, the three earlier lookups succeed, the break happens with id
        // set to R.id.swipe_refresh, and that is the name resolved here.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the resource name is thrown instead of returning a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
