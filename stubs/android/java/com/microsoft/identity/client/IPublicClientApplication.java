// Stand-in for MSAL's IPublicClientApplication: token requests and the callbacks the app uses.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;
import java.util.List;

public interface IPublicClientApplication {

    /** Signs in the user named by the login hint at once; reports to the parameters' callback. */
    void acquireToken(AcquireTokenParameters acquireTokenParameters);

    /** A fresh token for a kept account, or MsalUiRequiredException for an unknown one. */
    void acquireTokenSilentAsync(AcquireTokenSilentParameters acquireTokenSilentParameters);

    interface IMultipleAccountApplicationCreatedListener {
        void onCreated(IMultipleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }

    interface LoadAccountsCallback {
        void onTaskCompleted(List<IAccount> result);

        void onError(MsalException exception);
    }
}
