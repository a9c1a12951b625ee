/*
 * Declares one method taking a LiveStreamFragment whose dependencies are to be injected.
 */
package com.alratec.vigilance.android.ui.chatandlivestream;

public interface LiveStreamFragment_GeneratedInjector {
  void injectLiveStreamFragment(LiveStreamFragment liveStreamFragment);
}
