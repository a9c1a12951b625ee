// Stand-in for Twilio Conversations' CallbackListener; called on the main thread. onError has a
// default so a one-argument lambda can stand for the listener.
package com.twilio.conversations;

public interface CallbackListener<T> {

    void onSuccess(T result);

    default void onError(ErrorInfo errorInfo) {
    }
}
