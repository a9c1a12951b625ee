// Stand-in for Twilio Video's VideoRenderer: what a video track draws into. No frames are rendered
// here (no renderer is rebuilt), so the interface only names the type.
package com.twilio.video;

public interface VideoRenderer {
}
