// Stand-in for MSAL's IAuthenticationResult: what a stand-in sign-in or silent request hands back.
package com.microsoft.identity.client;

import java.util.Date;

public interface IAuthenticationResult {

    String getAccessToken();

    Date getExpiresOn();

    IAccount getAccount();
}
