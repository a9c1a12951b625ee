// Stand-in for Twilio Conversations' User: only the type is used (in ConversationsClientListener).
package com.twilio.conversations;

public class User {

    /**
     * No constants, unlike the SDK's UpdateReason.
     */
    public enum UpdateReason {
        // The app names this type only; the stand-in sends no user updates.
    }

    private User() {
    }
}
