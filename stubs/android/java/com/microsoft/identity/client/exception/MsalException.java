// Stand-in for MSAL's MsalException: base of the errors the sign-in stand-in reports.
// Only the error code and message are carried (the app reads localizedMessage and toString()).
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {

    /**
     * Unlike MSAL, no getErrorCode(); toString() alone shows the code.
     */
    private final String mErrorCode;

    public MsalException(String errorCode, String errorMessage) {
        super(errorMessage);
        mErrorCode = errorCode;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + mErrorCode + ": " + getMessage();
    }
}
