// Stand-in for Twilio Video's RemoteVideoTrackPublication: another participant's camera as this
// client sees it (always subscribed); enabled follows that participant's local track.
package com.twilio.video;

public class RemoteVideoTrackPublication {

    final LocalVideoTrack mSource;
    private final RemoteVideoTrack mTrack = new RemoteVideoTrack();

    RemoteVideoTrackPublication(LocalVideoTrack source) {
        mSource = source;
    }

    public boolean isTrackEnabled() {
        return mSource.isEnabled();
    }

    /**
     * Never null here, unlike the SDK, where it is null while not subscribed.
     */
    public RemoteVideoTrack getRemoteVideoTrack() {
        return mTrack;
    }
}
