// Stand-in for Twilio Video's RemoteParticipant: another client connected to the same room in this
// process, with its tracks already published and subscribed; its listener is called on the main
// thread when that client enables or disables a track.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class RemoteParticipant {

    public interface Listener {
        void onAudioTrackEnabled(RemoteParticipant remoteParticipant,
                                 RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onAudioTrackDisabled(RemoteParticipant remoteParticipant,
                                  RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onVideoTrackEnabled(RemoteParticipant remoteParticipant,
                                 RemoteVideoTrackPublication remoteVideoTrackPublication);

        void onVideoTrackDisabled(RemoteParticipant remoteParticipant,
                                  RemoteVideoTrackPublication remoteVideoTrackPublication);
    }

    private final String mIdentity;
    private final List<RemoteAudioTrackPublication> mAudioTracks = new ArrayList<>();
    private final List<RemoteVideoTrackPublication> mVideoTracks = new ArrayList<>();
    private Listener mListener;

    RemoteParticipant(String identity, List<LocalAudioTrack> audioTracks, List<LocalVideoTrack> videoTracks) {
        mIdentity = identity;
        for (LocalAudioTrack track : audioTracks) {
            mAudioTracks.add(new RemoteAudioTrackPublication(track));
        }
        for (LocalVideoTrack track : videoTracks) {
            mVideoTracks.add(new RemoteVideoTrackPublication(track));
        }
    }

    public String getIdentity() {
        return mIdentity;
    }

    public List<RemoteAudioTrackPublication> getRemoteAudioTracks() {
        return new ArrayList<>(mAudioTracks);
    }

    public List<RemoteVideoTrackPublication> getRemoteVideoTracks() {
        return new ArrayList<>(mVideoTracks);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /** The other client changed one of its local tracks (on the main thread). */
    void trackChanged(Object localTrack) {
        if (mListener == null) {
            return;
        }
        for (RemoteAudioTrackPublication publication : mAudioTracks) {
            // The enabled or disabled call follows the sender's track state when this posted task
            // runs, not when enable was called, so two quick toggles both report the final state.
            if (publication.mSource == localTrack) {
                if (publication.isTrackEnabled()) {
                    mListener.onAudioTrackEnabled(this, publication);
                } else {
                    mListener.onAudioTrackDisabled(this, publication);
                }
            }
        }
        for (RemoteVideoTrackPublication publication : mVideoTracks) {
            if (publication.mSource == localTrack) {
                if (publication.isTrackEnabled()) {
                    mListener.onVideoTrackEnabled(this, publication);
                } else {
                    mListener.onVideoTrackDisabled(this, publication);
                }
            }
        }
    }
}
