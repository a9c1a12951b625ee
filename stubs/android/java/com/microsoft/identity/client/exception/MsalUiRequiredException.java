// Stand-in for MSAL's MsalUiRequiredException: a silent request that needs an interactive
// sign-in, e.g. for an account the stand-in's account store does not hold.
package com.microsoft.identity.client.exception;

public class MsalUiRequiredException extends MsalException {

    /** No account in the cache for a silent request. */
    public static final String NO_ACCOUNT_FOUND = "no_account_found";

    public MsalUiRequiredException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
