/*
 * Turns the chat fragment layout into an object holding typed references to its views: the message
 * list, the input field, several icons, the audio-recording row and the progress indicators.
 * Either inflate method creates the layout and passes its root to bind. bind looks up every
 * required id in a fixed order, and the first one that is missing ends the search with an
 * exception naming it. Only when every lookup succeeds does bind call the private constructor,
 * which copies the references into final fields. No state is shared between instances, and nothing
 * in an instance changes after construction.
 */
package com.alratec.vigilance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;

/**
 * Each public field is final and refers to one child of the same inflated tree, so code that holds
 * this object must not keep it beyond that tree's lifetime if it wants to avoid holding stale
 * views.
 */
public final class FragmentChatBinding implements ViewBinding {
    /**
     * The tree's top view, returned by getRoot; bind casts its argument to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnChatBack;

    /**
     * The ConstraintLayout fields are containers inside the root, found by their own ids; rootView
     * is the only one of them not found by a lookup.
     */
    @NonNull
    public final ConstraintLayout clAudioRecord;

    @NonNull
    public final ConstraintLayout clChatMessage;

    @NonNull
    public final ConstraintLayout clChatOption;

    @NonNull
    public final ConstraintLayout clErrorMessage;

    @NonNull
    public final ConstraintLayout clMessage;

    @NonNull
    public final ConstraintLayout clProgressBar;

    @NonNull
    public final ConstraintLayout constraintLayout1;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final EditText etMessage;

    /**
     * A Guideline is a ConstraintLayout helper view; it is looked up and checked in bind like any
     * other child.
     */
    @NonNull
    public final Guideline gdChat;

    @NonNull
    public final ImageView ivAttachment;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final ImageView ivAudioCancel;

    @NonNull
    public final ImageView ivAudioStop;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivSend;

    /**
     * Typed as the Material CircularProgressIndicator, so bind's lookup for pbServiceRequest must
     * find a view of that type or a subclass.
     */
    @NonNull
    public final CircularProgressIndicator pbServiceRequest;

    /**
     * A platform ProgressBar, separate from pbServiceRequest above.
     */
    @NonNull
    public final ProgressBar progressBarFile;

    @NonNull
    public final RecyclerView rclrViewChat;

    @NonNull
    public final TextView tvAudioRecord;

    @NonNull
    public final TextView tvAudioTimer;

    @NonNull
    public final TextView tvChatHeader;

    @NonNull
    public final TextView tvDeleteMessage;

    @NonNull
    public final TextView tvErrorMsg;

    @NonNull
    public final TextView tvIsTyping;

    @NonNull
    public final TextView tvUsername;

    /**
     * Private, so every instance comes from bind, which checks each argument before this call; the
     * constructor only stores them.
     */
    private FragmentChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnChatBack,
            @NonNull ConstraintLayout clAudioRecord,
            @NonNull ConstraintLayout clChatMessage,
            @NonNull ConstraintLayout clChatOption,
            @NonNull ConstraintLayout clErrorMessage,
            @NonNull ConstraintLayout clMessage,
            @NonNull ConstraintLayout clProgressBar,
            @NonNull ConstraintLayout constraintLayout1,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull EditText etMessage,
            @NonNull Guideline gdChat,
            @NonNull ImageView ivAttachment,
            @NonNull ImageView ivAudio,
            @NonNull ImageView ivAudioCancel,
            @NonNull ImageView ivAudioStop,
            @NonNull ImageView ivCamera,
            @NonNull ImageView ivSend,
            @NonNull CircularProgressIndicator pbServiceRequest,
            @NonNull ProgressBar progressBarFile,
            @NonNull RecyclerView rclrViewChat,
            @NonNull TextView tvAudioRecord,
            @NonNull TextView tvAudioTimer,
            @NonNull TextView tvChatHeader,
            @NonNull TextView tvDeleteMessage,
            @NonNull TextView tvErrorMsg,
            @NonNull TextView tvIsTyping,
            @NonNull TextView tvUsername) {
        this.rootView = rootView;
        this.btnChatBack = btnChatBack;
        this.clAudioRecord = clAudioRecord;
        this.clChatMessage = clChatMessage;
        this.clChatOption = clChatOption;
        this.clErrorMessage = clErrorMessage;
        this.clMessage = clMessage;
        this.clProgressBar = clProgressBar;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.etMessage = etMessage;
        this.gdChat = gdChat;
        this.ivAttachment = ivAttachment;
        this.ivAudio = ivAudio;
        this.ivAudioCancel = ivAudioCancel;
        this.ivAudioStop = ivAudioStop;
        this.ivCamera = ivCamera;
        this.ivSend = ivSend;
        this.pbServiceRequest = pbServiceRequest;
        this.progressBarFile = progressBarFile;
        this.rclrViewChat = rclrViewChat;
        this.tvAudioRecord = tvAudioRecord;
        this.tvAudioTimer = tvAudioTimer;
        this.tvChatHeader = tvChatHeader;
        this.tvDeleteMessage = tvDeleteMessage;
        this.tvErrorMsg = tvErrorMsg;
        this.tvIsTyping = tvIsTyping;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, so it is the same object the fragment shows as its
        // content.
        return rootView;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters; attaching is left to the
        // flag below.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        // attachToParent set to true needs a non-null parent, because addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does the checking, so a layout without one of the required ids fails here rather
        // than later, when a field is first used.
        return bind(root);
    }

    @NonNull
    public static FragmentChatBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // A break from any step jumps past the final return to the exception below, so a binding
        // is built only when all lookups succeed.
        missingId: {
            id = R.id.btn_chat_back;
            // The first lookup in the sequence: if btn_chat_back is missing, it is reported even
            // when other ids are missing too.
            ImageView btnChatBack = ViewBindings.findChildViewById(rootView, id);
            if (btnChatBack == null) {
                break missingId;
            }

            id = R.id.cl_audio_record;
            ConstraintLayout clAudioRecord = ViewBindings.findChildViewById(rootView, id);
            if (clAudioRecord == null) {
                break missingId;
            }

            id = R.id.cl_chat_message;
            ConstraintLayout clChatMessage = ViewBindings.findChildViewById(rootView, id);
            if (clChatMessage == null) {
                break missingId;
            }

            id = R.id.cl_chat_option;
            ConstraintLayout clChatOption = ViewBindings.findChildViewById(rootView, id);
            if (clChatOption == null) {
                break missingId;
            }

            id = R.id.cl_error_message;
            ConstraintLayout clErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (clErrorMessage == null) {
                break missingId;
            }

            id = R.id.cl_message;
            ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
            if (clMessage == null) {
                break missingId;
            }

            id = R.id.cl_progress_bar;
            ConstraintLayout clProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (clProgressBar == null) {
                break missingId;
            }

            id = R.id.constraintLayout1;
            ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout1 == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.et_message;
            // The lookup result is inferred as EditText from the variable. If the id belongs to a
            // view of another type, the mismatch shows up as a ClassCastException here, not as a
            // missing-view error.
            EditText etMessage = ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }

            id = R.id.gd_chat;
            Guideline gdChat = ViewBindings.findChildViewById(rootView, id);
            if (gdChat == null) {
                break missingId;
            }

            id = R.id.iv_attachment;
            ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachment == null) {
                break missingId;
            }

            id = R.id.iv_audio;
            ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.iv_audio_cancel;
            ImageView ivAudioCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioCancel == null) {
                break missingId;
            }

            id = R.id.iv_audio_stop;
            ImageView ivAudioStop = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioStop == null) {
                break missingId;
            }

            id = R.id.iv_camera;
            ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }

            id = R.id.iv_send;
            ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }

            id = R.id.pbServiceRequest;
            // The same inference applies with CircularProgressIndicator, so the layout must use
            // that class, or a subclass, for this id.
            CircularProgressIndicator pbServiceRequest = ViewBindings.findChildViewById(rootView, id);
            if (pbServiceRequest == null) {
                break missingId;
            }

            id = R.id.progress_bar_file;
            ProgressBar progressBarFile = ViewBindings.findChildViewById(rootView, id);
            if (progressBarFile == null) {
                break missingId;
            }

            id = R.id.rclr_view_chat;
            RecyclerView rclrViewChat = ViewBindings.findChildViewById(rootView, id);
            if (rclrViewChat == null) {
                break missingId;
            }

            id = R.id.tv_audio_record;
            TextView tvAudioRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioRecord == null) {
                break missingId;
            }

            id = R.id.tv_audio_timer;
            TextView tvAudioTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioTimer == null) {
                break missingId;
            }

            id = R.id.tv_chat_header;
            TextView tvChatHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvChatHeader == null) {
                break missingId;
            }

            id = R.id.tv_delete_message;
            TextView tvDeleteMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteMessage == null) {
                break missingId;
            }

            id = R.id.tv_error_msg;
            TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMsg == null) {
                break missingId;
            }

            id = R.id.tvIsTyping;
            TextView tvIsTyping = ViewBindings.findChildViewById(rootView, id);
            if (tvIsTyping == null) {
                break missingId;
            }

            id = R.id.tvUsername;
            // The last lookup; reaching the return below means all preceding ids were found.
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; since many share a type,
            // swapping two ConstraintLayout or ImageView arguments would still compile but would
            // bind the wrong views. The cast of rootView throws ClassCastException if the root is
            // not a ConstraintLayout.
            return new FragmentChatBinding((ConstraintLayout) rootView, btnChatBack, clAudioRecord,
                    clChatMessage, clChatOption, clErrorMessage, clMessage, clProgressBar,
                    constraintLayout1, constraintLayout2, etMessage, gdChat, ivAttachment, ivAudio,
                    ivAudioCancel, ivAudioStop, ivCamera, ivSend, pbServiceRequest, progressBarFile,
                    rclrViewChat, tvAudioRecord, tvAudioTimer, tvChatHeader, tvDeleteMessage,
                    tvErrorMsg, tvIsTyping, tvUsername);
        }
        // id was set just before the lookup that failed. For example, if tv_audio_timer is
        // missing, every earlier lookup has succeeded, and the break happens with id equal to
        // R.id.tv_audio_timer, so that name is resolved. Labels and local variables are in
        // separate namespaces, so this variable can share the label's name.
        String missingId = rootView.getResources().getResourceName(id);
        // The prefix plus the resource name makes the message; it is thrown as a
        // NullPointerException, so callers see the same exception type for any missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
