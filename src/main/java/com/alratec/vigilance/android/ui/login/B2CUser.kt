/*
 * Wraps one MSAL account so the login code can fetch tokens silently and sign out for that user.
 * Both actions go through withAccount. It uses the account already in memory, or else finds the
 * account MSAL lists under the stored id and caches it. It then runs the token request or
 * removeAccount with that account. Before a silent request, authorityForPolicy puts the requested
 * policy into the account's authority.
 */
package com.alratec.vigilance.android.ui.login

import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalUiRequiredException

/**
 * One signed-in MSAL account as the login code sees it: its username, its id, and the account
 * object that silent token requests and sign-out are made for.
 *
 * Only userName and accountId are written when a list of users is Gson-serialised into
 * preferences; the account object is transient. A user read back from preferences therefore looks
 * its account up again by id (through getAccounts) before each MSAL call.
 */
class B2CUser private constructor(
    val userName: String?,
    val accountId: String?,
    @Transient private var account: IAccount?,
) {

    companion object {

        /**
         * One user per account, in the order MSAL lists them.
         */
        fun getB2CUsersFromAccountList(accounts: List<IAccount>): List<B2CUser> =
            accounts.map { B2CUser(it.username, it.id, it) }

        /**
         * A B2C authority ends in its policy, e.g. ".../tenant/B2C_1_NexusSignin"; the policy
         * asked for replaces that last segment. Other authorities are used as they are.
         */
        private fun authorityForPolicy(authority: String, policy: String): String {
            // Trailing slashes are dropped before searching, so an authority ending in a slash
            // still cuts before its last real segment. The index also fits the untrimmed string,
            // because trimming only removes characters at its end.
            val cut = authority.trimEnd('/').lastIndexOf('/')
            // Authorities with no slash at all, and requests with a blank policy, are returned
            // unchanged.
            if (cut < 0 || policy.isBlank()) return authority
            val lastSegment = authority.trimEnd('/').substring(cut + 1)
            return if (lastSegment.startsWith("B2C_1", ignoreCase = true)) {
                // Trace: '.../tenant/B2C_1_signin' with policy 'B2C_1_edit' keeps '.../tenant/'
                // and yields '.../tenant/B2C_1_edit'. Any trailing slash goes away with the old
                // segment.
                authority.substring(0, cut + 1) + policy
            } else {
                authority
            }
        }
    }

    /**
     * Asks for a token without UI for this user's account under the given policy. The callback
     * gets the result, or an MsalUiRequiredException when MSAL no longer holds the account.
     */
    fun acquireTokenSilentAsync(
        multipleAccountPublicClientApplication: IMultipleAccountPublicClientApplication,
        policy: String,
        scopes: List<String>,
        callback: SilentAuthenticationCallback
    ) {
        // A listing error goes straight to the callback's onError. A missing account becomes
        // MsalUiRequiredException with NO_ACCOUNT_FOUND, which signals that an interactive sign-in
        // is needed.
        withAccount(multipleAccountPublicClientApplication, callback::onError, {
            callback.onError(
                MsalUiRequiredException(
                    MsalUiRequiredException.NO_ACCOUNT_FOUND,
                    "No account for $userName"
                )
            )
        }) { account ->
            val parameters = AcquireTokenSilentParameters.Builder()
                .forAccount(account)
                .fromAuthority(authorityForPolicy(account.authority, policy))
                .withScopes(scopes)
                .withCallback(callback)
                .build()
            // The token or the failure arrives through the callback set on the parameters, not
            // through this call.
            multipleAccountPublicClientApplication.acquireTokenSilentAsync(parameters)
        }
    }

    /**
     * Removes this user's account from MSAL. An account MSAL no longer holds counts as removed.
     */
    fun signOutAsync(
        multipleAccountPublicClientApplication: IMultipleAccountPublicClientApplication,
        callback: IMultipleAccountPublicClientApplication.RemoveAccountCallback
    ) {
        // A listing error reaches onError, but a missing account reaches onRemoved, so callers
        // treat it as already signed out.
        withAccount(multipleAccountPublicClientApplication, callback::onError, callback::onRemoved) {
            multipleAccountPublicClientApplication.removeAccount(it, callback)
        }
    }

    /**
     * Runs block with the account object: the one kept in memory, or else the account MSAL lists
     * under accountId. notFound runs when there is none; onListError gets a listing error.
     */
    private fun withAccount(
        app: IMultipleAccountPublicClientApplication,
        onListError: (MsalException) -> Unit,
        notFound: () -> Unit,
        block: (IAccount) -> Unit
    ) {
        // A user built from MSAL's list already holds its account and skips the lookup.
        account?.let {
            block(it)
            return
        }
        // The lookup is asynchronous. block or notFound runs from MSAL's callback, so callers must
        // wait for their own callback rather than for this method to return.
        app.getAccounts(object : IPublicClientApplication.LoadAccountsCallback {
            override fun onTaskCompleted(result: List<IAccount>) {
                val found = result.firstOrNull { it.id == accountId }
                if (found == null) {
                    notFound()
                } else {
                    // Cached, so later calls on this user skip the listing. A user read back from
                    // preferences therefore lists accounts at most once after a successful match.
                    account = found
                    block(found)
                }
            }

            override fun onError(exception: MsalException) {
                onListError(exception)
            }
        })
    }
}
