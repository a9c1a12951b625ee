/*
 * Wraps one inflated incident-report editing screen and holds a typed, non-null reference to each
 * named view in it, so callers never search the hierarchy themselves. Control always ends in bind:
 * both inflate overloads inflate R.layout.fragment_edit_incident_report and pass the root to it.
 * bind looks up every id in a fixed order and builds the object only after all are found. If any
 * id is missing, bind throws instead, so no caller can receive a partly filled binding. The object
 * keeps no state beyond these final references, which are set once in the private constructor.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the screen's root
 * through getRoot. Instances come only from the static inflate and bind methods, because the
 * constructor is private.
 */
public final class FragmentEditIncidentReportBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the same View object that bind received,
     * cast to ConstraintLayout, so the layout's top element must be a ConstraintLayout or a
     * subclass of it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and set once by the constructor. It is never null on a built
     * instance, because bind gives up before construction if any lookup returns null.
     */
    @NonNull
    public final TextView attachmentsHeader;

    @NonNull
    public final ImageView btnEditIncidentAddLocation;

    @NonNull
    public final ImageView btnEditIncidentBack;

    @NonNull
    public final AppCompatButton btnEditIncidentCancel;

    @NonNull
    public final AppCompatButton btnEditIncidentSubmit;

    @NonNull
    public final ConstraintLayout clEditIncidentAttachment;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final TextView datePickerEditIncident;

    /**
     * The declared type is the rule bind enforces. The layout must declare an EditText, or a
     * subclass of it, under this id; any other widget type makes the typed assignment in bind
     * throw ClassCastException.
     */
    @NonNull
    public final EditText descOfAttachmentContent;

    @NonNull
    public final TextView descOfAttachmentHeader;

    @NonNull
    public final TextView editIncidentBasicInfo;

    @NonNull
    public final TextView editIncidentCategory;

    @NonNull
    public final TextView editIncidentCategoryDropDown;

    @NonNull
    public final EditText etEditIncidentIncidentSite;

    @NonNull
    public final EditText etEditIncidentNarrative;

    @NonNull
    public final TextView etEditIncidentNarrativeHeader;

    /**
     * The three Guideline fields come from the ConstraintLayout library. bind still requires each
     * one to be present under its id, like every other field.
     */
    @NonNull
    public final Guideline guideline10;

    @NonNull
    public final Guideline guideline11;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView noOfAttachments;

    /**
     * This field's type comes from the Material components library. The layout's view with id
     * pbServiceRequest must be a CircularProgressIndicator, or a subclass of it, for bind to
     * succeed.
     */
    @NonNull
    public final CircularProgressIndicator pbServiceRequest;

    /**
     * This field is typed as a ConstraintLayout, not as a progress widget. Whatever the layout
     * puts under R.id.progress_bar must therefore be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout progressBar;

    @NonNull
    public final ScrollView scrollViewEditIncident;

    /**
     * The separator and divider fields are typed as plain View, so any widget under those ids
     * passes bind's type check; only the id has to exist.
     */
    @NonNull
    public final View separatorLine1;

    @NonNull
    public final View separatorLine2;

    @NonNull
    public final View separatorLine3;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView timePickerEditIncident;

    @NonNull
    public final TextView tvEditIncidentIncidentSiteTitle;

    @NonNull
    public final TextView tvEditIncidentLocationIncident;

    @NonNull
    public final TextView tvEditIncidentLocationIncidentTitle;

    @NonNull
    public final TextView tvEditIncidentReportCode;

    @NonNull
    public final TextView tvEditIncidentReportError;

    /**
     * This field is declared as an EditText, and bind assigns the lookup for
     * R.id.tv_edit_incident_reporting_agent to that type. The layout must declare that id on an
     * EditText, whatever the field's prefix suggests.
     */
    @NonNull
    public final EditText tvEditIncidentReportingAgent;

    @NonNull
    public final TextView tvEditIncidentReportingAgentHeader;

    @NonNull
    public final TextView tvEditIncidentReportingPersonnelHeader;

    @NonNull
    public final TextView tvEditIncidentTimeZone;

    @NonNull
    public final TextView tvEditIncidentTimeZoneTitle;

    @NonNull
    public final View viewAboveAttachmentsHeader;

    @NonNull
    public final View viewDivider;

    /**
     * Arguments are positional, and many share a type: most are TextView, and several are EditText
     * or View. Swapping two of the same type still compiles but silently binds the wrong views.
     * The call in bind must keep exactly this order.
     */
    private FragmentEditIncidentReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView attachmentsHeader, @NonNull ImageView btnEditIncidentAddLocation,
            @NonNull ImageView btnEditIncidentBack, @NonNull AppCompatButton btnEditIncidentCancel,
            @NonNull AppCompatButton btnEditIncidentSubmit,
            @NonNull ConstraintLayout clEditIncidentAttachment,
            @NonNull ConstraintLayout constraintLayout3, @NonNull TextView datePickerEditIncident,
            @NonNull EditText descOfAttachmentContent, @NonNull TextView descOfAttachmentHeader,
            @NonNull TextView editIncidentBasicInfo, @NonNull TextView editIncidentCategory,
            @NonNull TextView editIncidentCategoryDropDown,
            @NonNull EditText etEditIncidentIncidentSite,
            @NonNull EditText etEditIncidentNarrative,
            @NonNull TextView etEditIncidentNarrativeHeader, @NonNull Guideline guideline10,
            @NonNull Guideline guideline11, @NonNull Guideline guideline5,
            @NonNull ImageView imageView2, @NonNull TextView noOfAttachments,
            @NonNull CircularProgressIndicator pbServiceRequest,
            @NonNull ConstraintLayout progressBar, @NonNull ScrollView scrollViewEditIncident,
            @NonNull View separatorLine1, @NonNull View separatorLine2,
            @NonNull View separatorLine3, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView timePickerEditIncident,
            @NonNull TextView tvEditIncidentIncidentSiteTitle,
            @NonNull TextView tvEditIncidentLocationIncident,
            @NonNull TextView tvEditIncidentLocationIncidentTitle,
            @NonNull TextView tvEditIncidentReportCode,
            @NonNull TextView tvEditIncidentReportError,
            @NonNull EditText tvEditIncidentReportingAgent,
            @NonNull TextView tvEditIncidentReportingAgentHeader,
            @NonNull TextView tvEditIncidentReportingPersonnelHeader,
            @NonNull TextView tvEditIncidentTimeZone,
            @NonNull TextView tvEditIncidentTimeZoneTitle,
            @NonNull View viewAboveAttachmentsHeader, @NonNull View viewDivider) {
        // Assigning the parameters straight to the final fields makes them unchangeable after
        // construction. A binding therefore always refers to the one hierarchy it was built from.
        this.rootView = rootView;
        this.attachmentsHeader = attachmentsHeader;
        this.btnEditIncidentAddLocation = btnEditIncidentAddLocation;
        this.btnEditIncidentBack = btnEditIncidentBack;
        this.btnEditIncidentCancel = btnEditIncidentCancel;
        this.btnEditIncidentSubmit = btnEditIncidentSubmit;
        this.clEditIncidentAttachment = clEditIncidentAttachment;
        this.constraintLayout3 = constraintLayout3;
        this.datePickerEditIncident = datePickerEditIncident;
        this.descOfAttachmentContent = descOfAttachmentContent;
        this.descOfAttachmentHeader = descOfAttachmentHeader;
        this.editIncidentBasicInfo = editIncidentBasicInfo;
        this.editIncidentCategory = editIncidentCategory;
        this.editIncidentCategoryDropDown = editIncidentCategoryDropDown;
        this.etEditIncidentIncidentSite = etEditIncidentIncidentSite;
        this.etEditIncidentNarrative = etEditIncidentNarrative;
        this.etEditIncidentNarrativeHeader = etEditIncidentNarrativeHeader;
        this.guideline10 = guideline10;
        this.guideline11 = guideline11;
        this.guideline5 = guideline5;
        this.imageView2 = imageView2;
        this.noOfAttachments = noOfAttachments;
        this.pbServiceRequest = pbServiceRequest;
        this.progressBar = progressBar;
        this.scrollViewEditIncident = scrollViewEditIncident;
        this.separatorLine1 = separatorLine1;
        this.separatorLine2 = separatorLine2;
        this.separatorLine3 = separatorLine3;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.timePickerEditIncident = timePickerEditIncident;
        this.tvEditIncidentIncidentSiteTitle = tvEditIncidentIncidentSiteTitle;
        this.tvEditIncidentLocationIncident = tvEditIncidentLocationIncident;
        this.tvEditIncidentLocationIncidentTitle = tvEditIncidentLocationIncidentTitle;
        this.tvEditIncidentReportCode = tvEditIncidentReportCode;
        this.tvEditIncidentReportError = tvEditIncidentReportError;
        this.tvEditIncidentReportingAgent = tvEditIncidentReportingAgent;
        this.tvEditIncidentReportingAgentHeader = tvEditIncidentReportingAgentHeader;
        this.tvEditIncidentReportingPersonnelHeader = tvEditIncidentReportingPersonnelHeader;
        this.tvEditIncidentTimeZone = tvEditIncidentTimeZone;
        this.tvEditIncidentTimeZoneTitle = tvEditIncidentTimeZoneTitle;
        this.viewAboveAttachmentsHeader = viewAboveAttachmentsHeader;
        this.viewDivider = viewDivider;
    }

    /**
     * Satisfies ViewBinding by returning the stored rootView. Its return type is narrowed to
     * ConstraintLayout, so callers using this class directly get that type without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This overload creates a detached hierarchy. It delegates with parent null and attachToParent
     * false, so the inflater has no parent from which to build layout parameters for the root.
     */
    @NonNull
    public static FragmentEditIncidentReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Routing through the three-argument overload keeps a single inflation path. Any change to
        // how the layout is inflated or bound then applies to both entry points.
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null, it is given to the inflater so that the root gets layout parameters
     * suited to that parent. Attaching the root is a separate step.
     */
    @NonNull
    public static FragmentEditIncidentReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here is needed because LayoutInflater.inflate returns the parent instead
        // of the inflated root when it attaches. bind needs the root itself, so attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.fragment_edit_incident_report, parent, false);
        // Attaching happens only after inflation and before bind runs. If attachToParent is true
        // while parent is null, the addView call throws NullPointerException, and the root has
        // already been inflated by then.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root goes through the same checks whether or not it was attached. A missing view
        // therefore fails here with bind's exception, after any attach has already happened.
        return bind(root);
    }

    /**
     * Turns an existing hierarchy into a binding, whether it came from inflate or was inflated
     * elsewhere. The caller must pass the layout's top view: the lookups search within rootView,
     * and the result casts rootView to ConstraintLayout.
     */
    @NonNull
    public static FragmentEditIncidentReportBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id kept for the error message.
        int id;
        // The labeled block lets every failed check jump to the same error path below. The one
        // return inside the block is reached only when all lookups succeed.
        missingId: {
            // id is set before each lookup, never after. When a break happens, id still holds the
            // id that failed. For example, if btn_edit_incident_back is the first one absent, the
            // two earlier lookups succeed, id becomes R.id.btn_edit_incident_back, and the break
            // carries that value out.
            id = R.id.attachmentsHeader;
            // findChildViewById is generic, so the result is cast to the variable's declared type.
            // A view found under this id that is not a TextView causes ClassCastException here,
            // not the missing-view error.
            TextView attachmentsHeader = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsHeader == null) {
                // Breaking at the first null stops all later lookups. Only one missing id is ever
                // reported, even if the layout lacks several of them.
                break missingId;
            }

            id = R.id.btn_edit_incident_add_location;
            ImageView btnEditIncidentAddLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnEditIncidentAddLocation == null) {
                break missingId;
            }

            id = R.id.btn_edit_incident_back;
            ImageView btnEditIncidentBack = ViewBindings.findChildViewById(rootView, id);
            if (btnEditIncidentBack == null) {
                break missingId;
            }

            id = R.id.btn_edit_incident_cancel;
            AppCompatButton btnEditIncidentCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnEditIncidentCancel == null) {
                break missingId;
            }

            id = R.id.btn_edit_incident_submit;
            AppCompatButton btnEditIncidentSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnEditIncidentSubmit == null) {
                break missingId;
            }

            id = R.id.cl_edit_incident_attachment;
            ConstraintLayout clEditIncidentAttachment = ViewBindings.findChildViewById(rootView, id);
            if (clEditIncidentAttachment == null) {
                break missingId;
            }

            // These lookups run in the same order as the fields and constructor parameters.
            // Keeping that order makes it easier to match each lookup to its argument in the
            // constructor call.
            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.date_picker_edit_incident;
            TextView datePickerEditIncident = ViewBindings.findChildViewById(rootView, id);
            if (datePickerEditIncident == null) {
                break missingId;
            }

            id = R.id.descOfAttachmentContent;
            EditText descOfAttachmentContent = ViewBindings.findChildViewById(rootView, id);
            if (descOfAttachmentContent == null) {
                break missingId;
            }

            id = R.id.descOfAttachmentHeader;
            TextView descOfAttachmentHeader = ViewBindings.findChildViewById(rootView, id);
            if (descOfAttachmentHeader == null) {
                break missingId;
            }

            id = R.id.editIncidentBasicInfo;
            TextView editIncidentBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (editIncidentBasicInfo == null) {
                break missingId;
            }

            id = R.id.editIncidentCategory;
            TextView editIncidentCategory = ViewBindings.findChildViewById(rootView, id);
            if (editIncidentCategory == null) {
                break missingId;
            }

            id = R.id.editIncidentCategoryDropDown;
            TextView editIncidentCategoryDropDown = ViewBindings.findChildViewById(rootView, id);
            if (editIncidentCategoryDropDown == null) {
                break missingId;
            }

            id = R.id.et_edit_incident_incident_site;
            EditText etEditIncidentIncidentSite = ViewBindings.findChildViewById(rootView, id);
            if (etEditIncidentIncidentSite == null) {
                break missingId;
            }

            id = R.id.et_edit_incident_narrative;
            EditText etEditIncidentNarrative = ViewBindings.findChildViewById(rootView, id);
            if (etEditIncidentNarrative == null) {
                break missingId;
            }

            id = R.id.et_edit_incident_narrative_header;
            TextView etEditIncidentNarrativeHeader = ViewBindings.findChildViewById(rootView, id);
            if (etEditIncidentNarrativeHeader == null) {
                break missingId;
            }

            // The guidelines are looked up by id like any other view. Removing one from the layout
            // fails bind even though no code may read the field.
            id = R.id.guideline10;
            Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
            if (guideline10 == null) {
                break missingId;
            }

            id = R.id.guideline11;
            Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
            if (guideline11 == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.noOfAttachments;
            TextView noOfAttachments = ViewBindings.findChildViewById(rootView, id);
            if (noOfAttachments == null) {
                break missingId;
            }

            // The progress indicator and the progress_bar container are checked separately. Each
            // must be present under its own id and have its field's type.
            id = R.id.pbServiceRequest;
            CircularProgressIndicator pbServiceRequest = ViewBindings.findChildViewById(rootView, id);
            if (pbServiceRequest == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scroll_view_edit_incident;
            ScrollView scrollViewEditIncident = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewEditIncident == null) {
                break missingId;
            }

            id = R.id.separatorLine1;
            View separatorLine1 = ViewBindings.findChildViewById(rootView, id);
            if (separatorLine1 == null) {
                break missingId;
            }

            id = R.id.separatorLine2;
            View separatorLine2 = ViewBindings.findChildViewById(rootView, id);
            if (separatorLine2 == null) {
                break missingId;
            }

            id = R.id.separatorLine3;
            View separatorLine3 = ViewBindings.findChildViewById(rootView, id);
            if (separatorLine3 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.time_picker_edit_incident;
            TextView timePickerEditIncident = ViewBindings.findChildViewById(rootView, id);
            if (timePickerEditIncident == null) {
                break missingId;
            }

            id = R.id.tv_edit_incident_incident_site_title;
            TextView tvEditIncidentIncidentSiteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEditIncidentIncidentSiteTitle == null) {
                break missingId;
            }

            id = R.id.tv_edit_incident_location_incident;
            TextView tvEditIncidentLocationIncident = ViewBindings.findChildViewById(rootView, id);
            if (tvEditIncidentLocationIncident == null) {
                break missingId;
            }

            id = R.id.tv_edit_incident_location_incident_title;
            TextView tvEditIncidentLocationIncidentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEditIncidentLocationIncidentTitle == null) {
                break missingId;
            }

            id = R.id.tv_edit_incident_report_code;
            TextView tvEditIncidentReportCode = ViewBindings.findChildViewById(rootView, id);
            if (tvEditIncidentReportCode == null) {
                break missingId;
            }

            id = R.id.tv_edit_incident_report_error;
            TextView tvEditIncidentReportError = ViewBindings.findChildViewById(rootView, id);
            if (tvEditIncidentReportError == null) {
                break missingId;
            }

            // This lookup declares EditText for R.id.tv_edit_incident_reporting_agent. A TextView
            // under that id would throw ClassCastException here, because EditText extends TextView
            // and not the other way round.
            id = R.id.tv_edit_incident_reporting_agent;
            EditText tvEditIncidentReportingAgent = ViewBindings.findChildViewById(rootView, id);
            if (tvEditIncidentReportingAgent == null) {
                break missingId;
            }

            id = R.id.tv_edit_incident_reporting_agent_header;
            TextView tvEditIncidentReportingAgentHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvEditIncidentReportingAgentHeader == null) {
                break missingId;
            }

            id = R.id.tv_edit_incident_reporting_personnel_header;
            TextView tvEditIncidentReportingPersonnelHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvEditIncidentReportingPersonnelHeader == null) {
                break missingId;
            }

            id = R.id.tv_edit_incident_time_zone;
            TextView tvEditIncidentTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (tvEditIncidentTimeZone == null) {
                break missingId;
            }

            id = R.id.tv_edit_incident_time_zone_title;
            TextView tvEditIncidentTimeZoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEditIncidentTimeZoneTitle == null) {
                break missingId;
            }

            id = R.id.viewAboveAttachmentsHeader;
            View viewAboveAttachmentsHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewAboveAttachmentsHeader == null) {
                break missingId;
            }

            // This is the last check. Reaching the next statement means every lookup returned a
            // non-null view of the declared type.
            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast on rootView is the final type check. A top view that is not a
            // ConstraintLayout throws ClassCastException here, after all the child lookups have
            // passed.
            return new FragmentEditIncidentReportBinding((ConstraintLayout) rootView, attachmentsHeader,
                    btnEditIncidentAddLocation, btnEditIncidentBack, btnEditIncidentCancel,
                    btnEditIncidentSubmit, clEditIncidentAttachment, constraintLayout3,
                    datePickerEditIncident, descOfAttachmentContent, descOfAttachmentHeader,
                    editIncidentBasicInfo, editIncidentCategory, editIncidentCategoryDropDown,
                    etEditIncidentIncidentSite, etEditIncidentNarrative,
                    etEditIncidentNarrativeHeader, guideline10, guideline11, guideline5,
                    imageView2, noOfAttachments, pbServiceRequest, progressBar,
                    scrollViewEditIncident, separatorLine1, separatorLine2, separatorLine3,
                    textView2, textView3, timePickerEditIncident, tvEditIncidentIncidentSiteTitle,
                    tvEditIncidentLocationIncident, tvEditIncidentLocationIncidentTitle,
                    tvEditIncidentReportCode, tvEditIncidentReportError, tvEditIncidentReportingAgent,
                    tvEditIncidentReportingAgentHeader, tvEditIncidentReportingPersonnelHeader,
                    tvEditIncidentTimeZone, tvEditIncidentTimeZoneTitle,
                    viewAboveAttachmentsHeader, viewDivider);
        }
        // Runs only after a break. The numeric id is turned into its resource name in the form
        // package:id/entry, so the error names the view, for example btn_edit_incident_back,
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown instead of returning null, so callers cannot keep a
        // binding with holes in it. The message appends the resource name to a fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
