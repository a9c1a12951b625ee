// Stand-in for Twilio Video's VideoView: no renderer or camera, a plain dark view that layouts can
// inflate (com.twilio.video.VideoView elements) and tracks can take as their renderer.
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VideoView extends View implements VideoRenderer {

    static final int BACKGROUND_COLOR = 0xFF1B1B1F;

    private boolean mMirror;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(BACKGROUND_COLOR);
    }

    public boolean getMirror() {
        return mMirror;
    }

    /**
     * Only stores the flag; nothing is drawn, mirrored or not.
     */
    public void setMirror(boolean mirror) {
        mMirror = mirror;
    }
}
