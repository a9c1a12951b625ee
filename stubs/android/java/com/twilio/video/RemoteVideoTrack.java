// Stand-in for Twilio Video's RemoteVideoTrack: another participant's camera; no frames arrive,
// the renderers are only kept.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class RemoteVideoTrack {

    private final List<VideoRenderer> mRenderers = new ArrayList<>();

    RemoteVideoTrack() {
    }

    public void addRenderer(VideoRenderer renderer) {
        if (!mRenderers.contains(renderer)) {
            mRenderers.add(renderer);
        }
    }

    public void removeRenderer(VideoRenderer renderer) {
        mRenderers.remove(renderer);
    }
}
