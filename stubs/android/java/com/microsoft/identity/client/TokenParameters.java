// Stand-in for MSAL's TokenParameters: the parts shared by interactive and silent requests (the
// stand-in's tokens name no scopes, so the scopes asked for go unused).
package com.microsoft.identity.client;

import java.util.List;

public abstract class TokenParameters {

    private final String mAuthority;
    private final IAccount mAccount;

    TokenParameters(Builder<?> builder) {
        mAuthority = builder.mAuthority;
        mAccount = builder.mAccount;
    }

    String getAuthority() {
        return mAuthority;
    }

    IAccount getAccount() {
        return mAccount;
    }

    public abstract static class Builder<B extends Builder<B>> {
        String mAuthority;
        IAccount mAccount;

        /**
         * The scopes are dropped in this stub, unlike MSAL, which sends them with the request.
         */
        public B withScopes(List<String> scopes) {
            return self();
        }

        public B fromAuthority(String authority) {
            mAuthority = authority;
            return self();
        }

        public B forAccount(IAccount account) {
            mAccount = account;
            return self();
        }

        public abstract B self();
    }
}
