// Part of the MSAL stand-in: a result with a fresh one-hour access token in the fixed stand-in
// format, which the backend stand-in checks.
package com.microsoft.identity.client;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import org.json.JSONObject;

/**
 * Token: "standin." + base64url (no padding) of
 * {"sub":"<login e-mail>","name":"<display name>","exp":<epoch seconds>}.
 */
final class StandInAuthenticationResult implements IAuthenticationResult {

    static final long LIFETIME_SECONDS = 3600;

    private final String mAccessToken;
    private final Date mExpiresOn;
    private final IAccount mAccount;

    private StandInAuthenticationResult(String accessToken, Date expiresOn, IAccount account) {
        mAccessToken = accessToken;
        mExpiresOn = expiresOn;
        mAccount = account;
    }

    static StandInAuthenticationResult issue(StandInAccount account) {
        // Expiry is whole epoch seconds one hour ahead; getExpiresOn gives that same instant, so
        // any sub-second part of the current time is dropped.
        long exp = System.currentTimeMillis() / 1000 + LIFETIME_SECONDS;
        String payload = "{\"sub\":" + JSONObject.quote(account.getUsername())
                + ",\"name\":" + JSONObject.quote(account.getName())
                + ",\"exp\":" + exp + "}";
        String token = "standin." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return new StandInAuthenticationResult(token, new Date(exp * 1000), account);
    }

    @Override
    public String getAccessToken() {
        return mAccessToken;
    }

    @Override
    public Date getExpiresOn() {
        return mExpiresOn;
    }

    @Override
    public IAccount getAccount() {
        return mAccount;
    }

    @Override
    public String toString() {
        return "AuthenticationResult{" + mAccount + ", expiresOn=" + mExpiresOn + "}";
    }
}
