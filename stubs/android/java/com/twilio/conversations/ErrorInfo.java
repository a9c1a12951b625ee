// Stand-in for Twilio Conversations' ErrorInfo: the error the in-process stand-in reports.
package com.twilio.conversations;

public class ErrorInfo {

    /** Codes used by the stand-in. */
    static final int CONVERSATION_NOT_FOUND = 50350;
    static final int NOT_A_PARTICIPANT = 50411;
    static final int INVALID_ARGUMENT = 50001;
    static final int INVALID_TOKEN = 20101;

    /**
     * Unlike Twilio's ErrorInfo, the code has no public getter here.
     */
    private final int mCode;
    private final String mMessage;

    ErrorInfo(int code, String message) {
        mCode = code;
        mMessage = message == null ? "" : message;
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" + mCode + ": " + mMessage + "}";
    }
}
