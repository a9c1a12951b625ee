// Stand-in for Twilio Video's TwilioException: a code and a message.
package com.twilio.video;

public class TwilioException extends Exception {

    public static final int ACCESS_TOKEN_INVALID_EXCEPTION = 20101;

    private final int mCode;

    public TwilioException(int code, String message) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
