/*
 * Declares one method taking a ChatFragment whose dependencies are to be injected.
 */
package com.alratec.vigilance.android.ui.chatandlivestream;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
