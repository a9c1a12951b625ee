/*
 * Binds the live-stream layout to typed view references. `inflate` builds the view tree from the
 * layout resource and hands its root to `bind`. `bind` looks up twenty-four child views by id and
 * wraps them, with the root, in one holder whose fields are final. Callers either inflate a new
 * tree or bind a tree that already exists, and both paths end in `bind`, so the lookups and the
 * failure behaviour are the same. No instance exists until every lookup has succeeded, so a
 * returned binding never holds a null view, and a layout lacking one of the ids fails with an
 * exception naming that id.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alratec.vigilance.android.R;
import com.twilio.video.VideoView;

/**
 * Implementing ViewBinding lets generic code reach the layout's root through `getRoot` without
 * knowing this concrete type; each view field is final and set once in the private constructor.
 */
public final class FragmentLiveStreamBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because `bind` casts the passed view to that type;
   * `getRoot` is the only way to read it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLiveStreamBack;

  @NonNull
  public final ConstraintLayout clProgressBar;

  @NonNull
  public final ConstraintLayout clThumbnail;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Guideline references are held like any other view; they position siblings during layout but
   * draw nothing themselves.
   */
  @NonNull
  public final Guideline gdLiveStream;

  @NonNull
  public final Guideline glH65;

  @NonNull
  public final Guideline glH90;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioMode;

  @NonNull
  public final ImageView ivCallEnd;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivParticipants;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final CircularProgressIndicator pbServiceRequest;

  @NonNull
  public final VideoView primaryVideoView;

  @NonNull
  public final RecyclerView rvThumbnail;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentYou;

  @NonNull
  public final TextView tvLiveStreamHeader;

  @NonNull
  public final TextView tvParticipant;

  @NonNull
  public final TextView tvParticipantsCount;

  @NonNull
  public final TextView tvTopInfo;

  @NonNull
  public final TextView tvWaiting;

  private FragmentLiveStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLiveStreamBack, @NonNull ConstraintLayout clProgressBar,
      @NonNull ConstraintLayout clThumbnail, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull Guideline gdLiveStream,
      @NonNull Guideline glH65, @NonNull Guideline glH90, @NonNull ImageView ivAudio,
      @NonNull ImageView ivAudioMode, @NonNull ImageView ivCallEnd, @NonNull ImageView ivCamera,
      @NonNull ImageView ivParticipants, @NonNull ImageView ivVideo,
      @NonNull CircularProgressIndicator pbServiceRequest, @NonNull VideoView primaryVideoView,
      @NonNull RecyclerView rvThumbnail, @NonNull TextView tvAgentName,
      @NonNull TextView tvAgentYou, @NonNull TextView tvLiveStreamHeader,
      @NonNull TextView tvParticipant, @NonNull TextView tvParticipantsCount,
      @NonNull TextView tvTopInfo, @NonNull TextView tvWaiting) {
    this.rootView = rootView;
    this.btnLiveStreamBack = btnLiveStreamBack;
    this.clProgressBar = clProgressBar;
    this.clThumbnail = clThumbnail;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.gdLiveStream = gdLiveStream;
    this.glH65 = glH65;
    this.glH90 = glH90;
    this.ivAudio = ivAudio;
    this.ivAudioMode = ivAudioMode;
    this.ivCallEnd = ivCallEnd;
    this.ivCamera = ivCamera;
    this.ivParticipants = ivParticipants;
    this.ivVideo = ivVideo;
    this.pbServiceRequest = pbServiceRequest;
    this.primaryVideoView = primaryVideoView;
    this.rvThumbnail = rvThumbnail;
    this.tvAgentName = tvAgentName;
    this.tvAgentYou = tvAgentYou;
    this.tvLiveStreamHeader = tvLiveStreamHeader;
    this.tvParticipant = tvParticipant;
    this.tvParticipantsCount = tvParticipantsCount;
    this.tvTopInfo = tvTopInfo;
    this.tvWaiting = tvWaiting;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to `bind`, typed as ConstraintLayout; this is the view
    // a fragment returns as its content.
    return rootView;
  }

  @NonNull
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's own
    // layout_width and layout_height apply only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching stays false because an attaching inflate returns the parent instead of the
    // inflated root, and `bind` needs the root.
    View root = inflater.inflate(R.layout.fragment_live_stream, parent, false);
    // Attaching is done by hand here; a true flag with a null parent throws a NullPointerException
    // at addView, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one code path, so a freshly inflated tree gets exactly the same
    // checks as an existing tree passed straight to `bind`.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveStreamBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code below, skipping
    // the constructor call; leaving the block through its return means every view was found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the earliest missing
      // id is reported: if btn_live_stream_back and cl_progress_bar exist but cl_thumbnail does
      // not, `id` still holds R.id.cl_thumbnail when the break fires.
      id = R.id.btn_live_stream_back;
      ImageView btnLiveStreamBack = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveStreamBack == null) {
        break missingId;
      }

      id = R.id.cl_progress_bar;
      ConstraintLayout clProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clProgressBar == null) {
        break missingId;
      }

      id = R.id.cl_thumbnail;
      ConstraintLayout clThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (clThumbnail == null) {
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

      id = R.id.gd_live_stream;
      Guideline gdLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (gdLiveStream == null) {
        break missingId;
      }

      id = R.id.gl_h65;
      Guideline glH65 = ViewBindings.findChildViewById(rootView, id);
      if (glH65 == null) {
        break missingId;
      }

      id = R.id.gl_h90;
      Guideline glH90 = ViewBindings.findChildViewById(rootView, id);
      if (glH90 == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_audio_mode;
      ImageView ivAudioMode = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioMode == null) {
        break missingId;
      }

      id = R.id.iv_call_end;
      ImageView ivCallEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivCallEnd == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivParticipants;
      ImageView ivParticipants = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipants == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.pbServiceRequest;
      CircularProgressIndicator pbServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (pbServiceRequest == null) {
        break missingId;
      }

      id = R.id.primaryVideoView;
      // The lookup is generic, so a view of some other class under this id fails with a
      // ClassCastException at this assignment rather than with the missing-view exception.
      VideoView primaryVideoView = ViewBindings.findChildViewById(rootView, id);
      if (primaryVideoView == null) {
        break missingId;
      }

      id = R.id.rv_thumbnail;
      RecyclerView rvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_agent_you;
      TextView tvAgentYou = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentYou == null) {
        break missingId;
      }

      id = R.id.tv_live_stream_header;
      TextView tvLiveStreamHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamHeader == null) {
        break missingId;
      }

      id = R.id.tv_participant;
      TextView tvParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipant == null) {
        break missingId;
      }

      id = R.id.tvParticipantsCount;
      TextView tvParticipantsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantsCount == null) {
        break missingId;
      }

      id = R.id.tv_top_info;
      TextView tvTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopInfo == null) {
        break missingId;
      }

      id = R.id.tv_waiting;
      TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a ConstraintLayout; it is checked only
      // after all twenty-four lookups succeed and throws ClassCastException otherwise.
      return new FragmentLiveStreamBinding((ConstraintLayout) rootView, btnLiveStreamBack,
          clProgressBar, clThumbnail, constraintLayout1, constraintLayout2, gdLiveStream, glH65,
          glH90, ivAudio, ivAudioMode, ivCallEnd, ivCamera, ivParticipants, ivVideo,
          pbServiceRequest, primaryVideoView, rvThumbnail, tvAgentName, tvAgentYou,
          tvLiveStreamHeader, tvParticipant, tvParticipantsCount, tvTopInfo, tvWaiting);
    }
    // Reached only through a break; `getResourceName` turns the numeric id left in `id` into its
    // package:type/entry name so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
