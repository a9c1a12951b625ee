// Stand-in for MSAL's TokenParameters: the parts shared by interactive and silent requests.
package com.microsoft.identity.client;

import java.util.ArrayList;
import java.util.List;

public abstract class TokenParameters {

    private final List<String> mScopes;
    private final String mAuthority;
    private final IAccount mAccount;

    TokenParameters(Builder<?> builder) {
        mScopes = builder.mScopes == null ? new ArrayList<>() : new ArrayList<>(builder.mScopes);
        mAuthority = builder.mAuthority;
        mAccount = builder.mAccount;
    }

    List<String> getScopes() {
        return mScopes;
    }

    String getAuthority() {
        return mAuthority;
    }

    IAccount getAccount() {
        return mAccount;
    }

    public abstract static class Builder<B extends Builder<B>> {
        List<String> mScopes;
        String mAuthority;
        IAccount mAccount;

        public B withScopes(List<String> scopes) {
            mScopes = scopes;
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
