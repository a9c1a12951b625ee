// Stand-in for Twilio Video's LocalParticipant: this client in a room, named by its token.
package com.twilio.video;

public class LocalParticipant {

    private final String mIdentity;

    LocalParticipant(String identity) {
        mIdentity = identity;
    }

    public String getIdentity() {
        return mIdentity;
    }
}
