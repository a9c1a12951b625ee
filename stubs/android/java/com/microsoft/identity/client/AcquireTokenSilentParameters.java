// Stand-in for MSAL's AcquireTokenSilentParameters: a silent request for a kept account.
package com.microsoft.identity.client;

public class AcquireTokenSilentParameters extends TokenParameters {

    private final SilentAuthenticationCallback mCallback;

    AcquireTokenSilentParameters(Builder builder) {
        super(builder);
        mCallback = builder.mCallback;
    }

    SilentAuthenticationCallback getCallback() {
        return mCallback;
    }

    public static class Builder extends TokenParameters.Builder<Builder> {
        private SilentAuthenticationCallback mCallback;

        public Builder withCallback(SilentAuthenticationCallback callback) {
            mCallback = callback;
            return self();
        }

        @Override
        public Builder self() {
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(this);
        }
    }
}
