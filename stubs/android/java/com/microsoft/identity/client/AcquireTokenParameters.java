// Stand-in for MSAL's AcquireTokenParameters: an interactive sign-in request. The stand-in signs
// in the user named by the login hint at once; the activity and prompt are only kept.
package com.microsoft.identity.client;

import android.app.Activity;

public class AcquireTokenParameters extends TokenParameters {

    private final Activity mActivity;
    private final String mLoginHint;
    private final Prompt mPrompt;
    private final AuthenticationCallback mCallback;

    AcquireTokenParameters(Builder builder) {
        super(builder);
        mActivity = builder.mActivity;
        mLoginHint = builder.mLoginHint;
        mPrompt = builder.mPrompt;
        mCallback = builder.mCallback;
    }

    Activity getActivity() {
        return mActivity;
    }

    String getLoginHint() {
        return mLoginHint;
    }

    Prompt getPrompt() {
        return mPrompt;
    }

    AuthenticationCallback getCallback() {
        return mCallback;
    }

    public static class Builder extends TokenParameters.Builder<Builder> {
        private Activity mActivity;
        private String mLoginHint;
        private Prompt mPrompt;
        private AuthenticationCallback mCallback;

        public Builder startAuthorizationFromActivity(Activity activity) {
            mActivity = activity;
            return self();
        }

        public Builder withLoginHint(String loginHint) {
            mLoginHint = loginHint;
            return self();
        }

        public Builder withPrompt(Prompt prompt) {
            mPrompt = prompt;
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
