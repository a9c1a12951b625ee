// Stand-in for MSAL's MultipleAccountPublicClientApplication: lists and removes the accounts the
// sign-in stand-in keeps (they survive a process restart, as MSAL's cache does).
package com.microsoft.identity.client;

import android.content.Context;
import com.microsoft.identity.client.exception.MsalClientException;
import java.util.ArrayList;
import java.util.List;

public class MultipleAccountPublicClientApplication extends PublicClientApplication
        implements IMultipleAccountPublicClientApplication {

    MultipleAccountPublicClientApplication(Context context) {
        super(context);
    }

    @Override
    public void getAccounts(LoadAccountsCallback callback) {
        final List<IAccount> accounts = new ArrayList<>(mStore.all());
        post(() -> callback.onTaskCompleted(accounts));
    }

    /** Removes the account; an account that is not kept counts as removed. */
    @Override
    public void removeAccount(IAccount account, RemoveAccountCallback callback) {
        if (account == null) {
            post(() -> callback.onError(new MsalClientException("invalid_parameter",
                    "removeAccount needs an account")));
            return;
        }
        mStore.remove(account.getId());
        post(callback::onRemoved);
    }
}
