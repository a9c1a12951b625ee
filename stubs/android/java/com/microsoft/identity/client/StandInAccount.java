// Part of the MSAL stand-in: one kept account (login e-mail, derived id and display name).
package com.microsoft.identity.client;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class StandInAccount implements IAccount {

    private final String mId;
    private final String mUsername;
    private final String mName;
    private final String mAuthority;

    StandInAccount(String id, String username, String name, String authority) {
        mId = id;
        mUsername = username;
        mName = name;
        mAuthority = authority;
    }

    /** A new account for a login e-mail: the id is a UUID derived from the lower-cased e-mail. */
    static StandInAccount forLogin(String email, String authority) {
        // The id is a name-based UUID of the lower-cased e-mail, so one login in any letter case
        // gets the same id on every run.
        String id = UUID.nameUUIDFromBytes(
                ("standin-account:" + email.toLowerCase(Locale.ROOT)).getBytes(StandardCharsets.UTF_8)).toString();
        return new StandInAccount(id, email, displayNameOf(email), authority);
    }

    /** "jane.doe@example.com" gives "Jane Doe"; the parts of the local part are capitalised. */
    static String displayNameOf(String email) {
        int at = email.indexOf('@');
        String local = at >= 0 ? email.substring(0, at) : email;
        StringBuilder name = new StringBuilder();
        for (String part : local.split("[._+\\-\\s]+")) {
            if (part.isEmpty()) {
                continue;
            }
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(part.substring(0, 1).toUpperCase(Locale.ROOT))
                    .append(part.substring(1).toLowerCase(Locale.ROOT));
        }
        return name.length() == 0 ? email : name.toString();
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getUsername() {
        return mUsername;
    }

    @Override
    public String getAuthority() {
        return mAuthority;
    }

    String getName() {
        return mName;
    }

    @Override
    public Map<String, ?> getClaims() {
        Map<String, Object> claims = new HashMap<>();
        ArrayList<String> emails = new ArrayList<>();
        emails.add(mUsername);
        claims.put("emails", emails);
        claims.put("name", mName);
        claims.put("oid", mId);
        claims.put("sub", mId);
        return claims;
    }

    @Override
    public String toString() {
        return "StandInAccount{" + mUsername + ", " + mId + "}";
    }
}
