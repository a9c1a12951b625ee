// Stand-in for Twilio Conversations' Participant: a member of a stand-in conversation, named by
// the identity in its access token ("NAME (LOGIN_ID)" in this app).
package com.twilio.conversations;

public class Participant {

    public enum UpdateReason {
        // The app names this type only; the stand-in sends no participant updates.
    }

    private final String mSid;
    private final String mIdentity;

    Participant(String sid, String identity) {
        mSid = sid;
        mIdentity = identity;
    }

    public String getIdentity() {
        return mIdentity;
    }

    @Override
    public String toString() {
        return "Participant{" + mSid + ", " + mIdentity + "}";
    }
}
