// Stand-in for Twilio Video's LocalAudioTrack: no microphone is opened; it keeps its enabled state
// and tells the other participants of its room when that changes.
package com.twilio.video;

import android.content.Context;

public class LocalAudioTrack {

    private boolean mEnabled;
    Room mRoom;

    private LocalAudioTrack(boolean enabled) {
        mEnabled = enabled;
    }

    public static LocalAudioTrack create(Context context, boolean enabled) {
        return new LocalAudioTrack(enabled);
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void enable(boolean enabled) {
        if (mEnabled == enabled) {
            return;
        }
        mEnabled = enabled;
        if (mRoom != null) {
            // Other clients hear of it through the in-process room, not a media server.
            mRoom.localTrackChanged(this);
        }
    }

    public void release() {
        mRoom = null;
    }
}
