// Stand-in for Twilio Video's VideoCapturer: the source a local video track is created from. No
// device is opened here, so the interface only names the type.
package com.twilio.video;

public interface VideoCapturer {
}
