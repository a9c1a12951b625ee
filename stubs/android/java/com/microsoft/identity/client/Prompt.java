// Stand-in for MSAL's Prompt (only the value the app uses). The stand-in signs in at once
// whatever the prompt.
package com.microsoft.identity.client;

public enum Prompt {
    /**
     * MSAL also has CONSENT, SELECT_ACCOUNT and WHEN_REQUIRED.
     */
    LOGIN
}
