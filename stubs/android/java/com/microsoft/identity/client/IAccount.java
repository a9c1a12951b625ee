// Stand-in for MSAL's IAccount: an account kept by the sign-in stand-in.
package com.microsoft.identity.client;

import java.util.Map;

public interface IAccount {

    /** Object id of the user (a UUID derived from the login e-mail). */
    String getId();

    /** The login e-mail the account was signed in with. */
    String getUsername();

    /** The authority the account was signed in through. */
    String getAuthority();

    /** ID-token claims: "emails" (a list with the login e-mail), "name", "oid", "sub". */
    Map<String, ?> getClaims();
}
