// Stand-in for MSAL's AuthenticationCallback; called on the main thread. The stand-in itself
// never cancels, so onCancel is never called by it.
package com.microsoft.identity.client;

public interface AuthenticationCallback extends SilentAuthenticationCallback {

    void onCancel();
}
