// Stand-in for Twilio Video's LocalVideoTrack: no frames are captured; it keeps its enabled state
// and renderers, and tells the other participants of its room when the state changes.
package com.twilio.video;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class LocalVideoTrack {

    private boolean mEnabled;
    private final List<VideoRenderer> mRenderers = new ArrayList<>();
    Room mRoom;

    private LocalVideoTrack(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * The capturer is never started, unlike the SDK, which starts capturing from it.
     */
    public static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer videoCapturer) {
        return new LocalVideoTrack(enabled);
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
            mRoom.localTrackChanged(this);
        }
    }

    public void addRenderer(VideoRenderer renderer) {
        if (!mRenderers.contains(renderer)) {
            mRenderers.add(renderer);
        }
    }

    public void removeRenderer(VideoRenderer renderer) {
        mRenderers.remove(renderer);
    }

    public void release() {
        mRenderers.clear();
        mRoom = null;
    }
}
