// Stand-in for MSAL's PublicClientApplication: no sign-in service. Creates the app object at once,
// signs in the user named by the login hint, and answers silent requests from the kept accounts.
package com.microsoft.identity.client;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;
import java.io.InputStream;

public class PublicClientApplication implements IPublicClientApplication {

    /** Authority recorded for a request that names none. */
    static final String DEFAULT_AUTHORITY = "https://login.microsoftonline.com/common";

    final StandInAccountStore mStore;

    /** Set when the user picks "Forgot your password?" on the next B2C sign-in page. */
    private static boolean sForgotPassword;

    /**
     * The user's pick on the sign-in page: the next interactive request to a B2C authority ends
     * with the error B2C gives for "Forgot your password?" (AADB2C90118); the one after signs in.
     */
    public static void userChoosesForgotPassword() {
        sForgotPassword = true;
    }

    PublicClientApplication(Context context) {
        mStore = new StandInAccountStore(context.getApplicationContext());
    }

    /**
     * Creates the app object at once and reports it through the listener on the main thread. The
     * configuration resource must exist (its content is not read); a missing one is reported as
     * onError, as MSAL does for a configuration it cannot load.
     */
    public static void createMultipleAccountPublicClientApplication(
            Context context,
            int configFileResourceId,
            IMultipleAccountApplicationCreatedListener listener) {
        if (context == null || listener == null) {
            throw new IllegalArgumentException("context and listener must not be null");
        }
        MsalException error = null;
        MultipleAccountPublicClientApplication app = null;
        // Any resource that opens, even one that is not a valid MSAL configuration, leads to
        // onCreated; MSAL parses the file and reports a configuration it cannot use through
        // onError.
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            app = new MultipleAccountPublicClientApplication(context);
        } catch (Resources.NotFoundException e) {
            error = new MsalClientException("invalid_configuration",
                    "No configuration resource with id " + configFileResourceId);
        } catch (java.io.IOException e) {
            app = new MultipleAccountPublicClientApplication(context);
        }
        final MsalException finalError = error;
        final MultipleAccountPublicClientApplication finalApp = app;
        post(() -> {
            if (finalError != null) {
                listener.onError(finalError);
            } else {
                listener.onCreated(finalApp);
            }
        });
    }

    @Override
    public void acquireToken(AcquireTokenParameters parameters) {
        final AuthenticationCallback callback = parameters.getCallback();
        if (callback == null) {
            throw new IllegalArgumentException("AcquireTokenParameters has no callback");
        }
        final String loginHint = parameters.getLoginHint() == null ? "" : parameters.getLoginHint().trim();
        // Unlike MSAL, where the login hint only pre-fills the sign-in page and may be left out, a
        // missing or blank hint fails here with missing_login_hint.
        if (loginHint.isEmpty()) {
            post(() -> callback.onError(new MsalClientException("missing_login_hint",
                    "The sign-in stand-in signs in the user named by the login hint; none was given")));
            return;
        }
        final String authority = parameters.getAuthority() == null ? DEFAULT_AUTHORITY : parameters.getAuthority();
        if (sForgotPassword && authority.contains("/B2C_1")) {
            sForgotPassword = false;
            post(() -> callback.onError(new MsalException("access_denied",
                    "AADB2C90118: The user has forgotten their password.")));
            return;
        }
        final StandInAccount account = mStore.signIn(loginHint, authority);
        final IAuthenticationResult result = StandInAuthenticationResult.issue(account);
        post(() -> callback.onSuccess(result));
    }

    @Override
    public void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters) {
        final SilentAuthenticationCallback callback = parameters.getCallback();
        if (callback == null) {
            throw new IllegalArgumentException("AcquireTokenSilentParameters has no callback");
        }
        final IAccount requested = parameters.getAccount();
        final StandInAccount account = requested == null ? null : mStore.find(requested.getId());
        if (account == null) {
            post(() -> callback.onError(new MsalUiRequiredException(
                    MsalUiRequiredException.NO_ACCOUNT_FOUND,
                    "No account in the cache for this silent request")));
            return;
        }
        // Only the account is consulted: the request's authority plays no part, and a kept account
        // always gets a new token, with no network refresh that could fail as it can in MSAL.
        final IAuthenticationResult result = StandInAuthenticationResult.issue(account);
        post(() -> callback.onSuccess(result));
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
