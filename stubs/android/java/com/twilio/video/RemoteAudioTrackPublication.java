// Stand-in for Twilio Video's RemoteAudioTrackPublication: another participant's microphone as this
// client sees it; enabled follows that participant's local track.
package com.twilio.video;

public class RemoteAudioTrackPublication {

    final LocalAudioTrack mSource;

    RemoteAudioTrackPublication(LocalAudioTrack source) {
        mSource = source;
    }

    /**
     * Reads the sender's track live, ahead of the posted event.
     */
    public boolean isTrackEnabled() {
        return mSource.isEnabled();
    }
}
