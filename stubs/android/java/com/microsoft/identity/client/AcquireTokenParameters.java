// Stand-in for MSAL's AcquireTokenParameters: an interactive sign-in request. The stand-in signs
// in the user named by the login hint at once; it shows no page, so activity and prompt go unused.
package com.microsoft.identity.client;

import android.app.Activity;

public class AcquireTokenParameters extends TokenParameters {

    private final String mLoginHint;
    private final AuthenticationCallback mCallback;

    AcquireTokenParameters(Builder builder) {
        super(builder);
        mLoginHint = builder.mLoginHint;
        mCallback = builder.mCallback;
    }

    String getLoginHint() {
        return mLoginHint;
    }

    AuthenticationCallback getCallback() {
        return mCallback;
    }

    public static class Builder extends TokenParameters.Builder<Builder> {
        private String mLoginHint;
        private AuthenticationCallback mCallback;

        public Builder startAuthorizationFromActivity(Activity activity) {
            return self();
        }

        public Builder withLoginHint(String loginHint) {
            mLoginHint = loginHint;
            return self();
        }

        public Builder withPrompt(Prompt prompt) {
            return self();
        }

        public Builder withCallback(AuthenticationCallback callback) {
            mCallback = callback;
            return self();
        }

        @Override
        public Builder self() {
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}
