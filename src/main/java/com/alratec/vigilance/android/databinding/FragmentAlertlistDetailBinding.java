/*
 * Turns the alert-detail fragment layout into an object whose final fields hold typed references
 * to its views, so callers can use them without repeated id lookups. Both inflate methods create
 * the layout's views and pass the root to bind. bind looks up each required id in a fixed order
 * and stops at the first one it cannot find. If every view is found, bind calls the private
 * constructor, which only stores the references. Five of the fields are nested binding objects
 * rather than plain views, and an instance holds no state that changes after it is built.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alratec.vigilance.android.R;

/**
 * Each field is final and is set once by the constructor, so an instance points at the same view
 * objects for as long as it exists.
 */
public final class FragmentAlertlistDetailBinding implements ViewBinding {
    /**
     * The top of the inflated layout, exposed through getRoot; bind casts the view it receives to
     * this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding, not the view itself: bind finds the view with id certainity and
     * wraps it with that binding's own bind call.
     */
    @NonNull
    public final LayoutAlertdetailCertaintityBinding certainity;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final LayoutAlertdetailDatetimeBinding datetime;

    @NonNull
    public final View deactivateView;

    @NonNull
    public final Guideline guidelineAlertDetail;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LayoutAlertdetailLocationBinding location;

    @NonNull
    public final ScrollView scrollView2;

    @NonNull
    public final LayoutAlertdetailSignatureBinding signDesc;

    @NonNull
    public final LayoutAlertdetailTitleBinding title;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvLoad;

    @NonNull
    public final View viewAdd;

    @NonNull
    public final View viewDesc;

    /**
     * Private, so instances come only from bind, which reaches this constructor only after every
     * lookup has returned a non-null view.
     */
    private FragmentAlertlistDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutAlertdetailCertaintityBinding certainity,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull LayoutAlertdetailDatetimeBinding datetime,
            @NonNull View deactivateView,
            @NonNull Guideline guidelineAlertDetail,
            @NonNull ImageView ivBack,
            @NonNull LayoutAlertdetailLocationBinding location,
            @NonNull ScrollView scrollView2,
            @NonNull LayoutAlertdetailSignatureBinding signDesc,
            @NonNull LayoutAlertdetailTitleBinding title,
            @NonNull TextView tvAddress,
            @NonNull TextView tvLoad,
            @NonNull View viewAdd,
            @NonNull View viewDesc) {
        this.rootView = rootView;
        this.certainity = certainity;
        this.constraintLayout2 = constraintLayout2;
        this.datetime = datetime;
        this.deactivateView = deactivateView;
        this.guidelineAlertDetail = guidelineAlertDetail;
        this.ivBack = ivBack;
        this.location = location;
        this.scrollView2 = scrollView2;
        this.signDesc = signDesc;
        this.title = title;
        this.tvAddress = tvAddress;
        this.tvLoad = tvLoad;
        this.viewAdd = viewAdd;
        this.viewDesc = viewDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, so a fragment can return it as its content
        // view and still read the typed fields.
        return rootView;
    }

    @NonNull
    public static FragmentAlertlistDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root gets no
        // layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlertlistDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given the parent but told not to attach, so the root can take layout
        // parameters from that parent while attaching stays under the flag below.
        View root = inflater.inflate(R.layout.fragment_alertlist_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation gives no typed references, so bind is still needed to look up and check each
        // required child.
        return bind(root);
    }

    @NonNull
    public static FragmentAlertlistDetailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // The labelled block is left either by the return at its end or by a break; a break skips
        // the return and goes to the exception below.
        missingId: {
            id = R.id.certainity;
            // The found view is not stored as is: the next line wraps it so that its children can
            // be reached through a typed object.
            View certainity = ViewBindings.findChildViewById(rootView, id);
            if (certainity == null) {
                break missingId;
            }
            LayoutAlertdetailCertaintityBinding binding_certainity = LayoutAlertdetailCertaintityBinding.bind(certainity);

            id = R.id.constraintLayout2;
            // findChildViewById is generic, so the result is assigned straight to the declared
            // type with no cast at the call site.
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.datetime;
            View datetime = ViewBindings.findChildViewById(rootView, id);
            if (datetime == null) {
                break missingId;
            }
            LayoutAlertdetailDatetimeBinding binding_datetime = LayoutAlertdetailDatetimeBinding.bind(datetime);

            id = R.id.deactivate_view;
            View deactivateView = ViewBindings.findChildViewById(rootView, id);
            if (deactivateView == null) {
                break missingId;
            }

            id = R.id.guidelineAlertDetail;
            Guideline guidelineAlertDetail = ViewBindings.findChildViewById(rootView, id);
            if (guidelineAlertDetail == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.location;
            View location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }
            // location, sign_desc and title are wrapped like certainity and datetime, so those
            // five fields hold binding objects and the rest hold plain views.
            LayoutAlertdetailLocationBinding binding_location = LayoutAlertdetailLocationBinding.bind(location);

            id = R.id.scrollView2;
            ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.sign_desc;
            View signDesc = ViewBindings.findChildViewById(rootView, id);
            if (signDesc == null) {
                break missingId;
            }
            LayoutAlertdetailSignatureBinding binding_signDesc = LayoutAlertdetailSignatureBinding.bind(signDesc);

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            LayoutAlertdetailTitleBinding binding_title = LayoutAlertdetailTitleBinding.bind(title);

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_load;
            TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
            if (tvLoad == null) {
                break missingId;
            }

            id = R.id.view_add;
            View viewAdd = ViewBindings.findChildViewById(rootView, id);
            if (viewAdd == null) {
                break missingId;
            }

            id = R.id.view_desc;
            View viewDesc = ViewBindings.findChildViewById(rootView, id);
            if (viewDesc == null) {
                break missingId;
            }

            // The cast needs rootView to be a ConstraintLayout; any other root type fails here
            // with a ClassCastException even when every child was found.
            return new FragmentAlertlistDetailBinding((ConstraintLayout) rootView, binding_certainity,
                    constraintLayout2, binding_datetime, deactivateView, guidelineAlertDetail,
                    ivBack, binding_location, scrollView2, binding_signDesc, binding_title,
                    tvAddress, tvLoad, viewAdd, viewDesc);
        }
        // After a break, id still holds the id of the lookup that failed, because each step
        // assigns it before searching. For example, if both tv_address and view_desc are missing,
        // tv_address is checked first, so its name is the one reported. The label and this local
        // variable share a name, which Java allows because labels and variables are kept in
        // separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the full resource name of the id, so the log
        // shows which layout entry is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
