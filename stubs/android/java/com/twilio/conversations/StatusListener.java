// Stand-in for Twilio Conversations' StatusListener; called on the main thread. onError has a
// default so a lambda can stand for the listener.
package com.twilio.conversations;

public interface StatusListener {

    void onSuccess();

    default void onError(ErrorInfo errorInfo) {
    }
}
