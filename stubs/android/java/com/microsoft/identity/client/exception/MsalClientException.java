// Stand-in for MSAL's MsalClientException: an error found on the device, not by the service
// (here: an interactive request without a login hint, or a call with a missing account).
package com.microsoft.identity.client.exception;

public class MsalClientException extends MsalException {

    public MsalClientException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
