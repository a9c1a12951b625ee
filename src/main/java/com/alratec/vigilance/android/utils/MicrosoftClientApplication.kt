/*
 * Builds the MSAL multiple-account client as soon as an instance is constructed and stores it in
 * AppManager.b2cApp. It then loads the cached accounts and either renews the first account's token
 * silently or signs that account out, depending on signOutFlag. Every outcome is reported once
 * through ResultCallBack as a MicrosoftAuthResponseModel with one flag set, or with none after a
 * successful sign-out. All steps are asynchronous, so results arrive only through the listener,
 * never from the constructor. A successful silent token is saved to shared preferences before the
 * listener hears of it.
 */
package com.alratec.vigilance.android.utils

import android.content.Context
import android.util.Log
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.ui.login.B2CUser

/**
 * Constructing the object starts the whole flow. With signOutFlag true, the account load ends in
 * sign-out instead of a token refresh.
 */
class MicrosoftClientApplication(context: Context, resultCallBackListener: ResultCallBack, signOutFlag : Boolean = false) {

    init {
        Log.e("MicrosoftClientApplication", " INIT")
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            context,
            AppManager.authConfigToUse,
            object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                    Log.e("MicrosoftClientApplication", " OnCreate")
                    // loadAccount and signOut read the client back from AppManager, so it must be
                    // stored before loadAccount runs.
                    AppManager.b2cApp = application
                    loadAccount(resultCallBackListener, signOutFlag)
                }

                // A failure to create the client sets only isInitializerError, and no account
                // lookup follows.
                override fun onError(exception: MsalException) {
                    Log.e("MicrosoftClientApplication", "INIT Error: $exception")
                    resultCallBackListener.result(
                        MicrosoftAuthResponseModel(
                            isAuthenticationError = false,
                            isInitializerError = true,
                            isNoActiveAccount = false,
                            isLoggedIn = false,
                            isLogoutError = false
                        )
                    )
                }
            })
    }


    private fun loadAccount(resultCallBackListener: ResultCallBack, signOutFlag: Boolean) {
        if (AppManager.b2cApp == null) {
            resultCallBackListener.result(
                MicrosoftAuthResponseModel(
                    isAuthenticationError = false,
                    isInitializerError = false,
                    isNoActiveAccount = false,
                    isLoggedIn = true,
                    isLogoutError = false
                )
            )
            return
        }

        // The lookup is asynchronous. Its result replaces AppManager.users, which signOut later
        // reads.
        AppManager.b2cApp!!.getAccounts(object : IPublicClientApplication.LoadAccountsCallback {
            override fun onTaskCompleted(result: List<IAccount>) {
                Log.e("MicrosoftClientApplication", "Accounts: ${result.size}")
                AppManager.users = B2CUser.getB2CUsersFromAccountList(result)
                if (AppManager.users?.isNotEmpty()!!) {
                    // Only the first account is used. Its token is renewed with AppManager.scopes
                    // unless a sign-out was requested.
                    if (!signOutFlag)
                        AppManager.users?.first()?.acquireTokenSilentAsync(
                            AppManager.b2cApp!!,
                            "B2C_1_NexusSignin2",
                            listOf(AppManager.scopes),
                            getAuthSilentCallback(resultCallBackListener)
                        )
                    else
                        signOut(resultCallBackListener)
                } else {
                    // With no cached account the listener sees only isNoActiveAccount, meaning an
                    // interactive sign-in is needed.
                    resultCallBackListener.result(
                        MicrosoftAuthResponseModel(
                            isAuthenticationError = false,
                            isInitializerError = false,
                            isNoActiveAccount = true,
                            isLoggedIn = false,
                            isLogoutError = false
                        )
                    )
                }
            }

            // A lookup failure uses the same flag as a client-creation failure, so listeners
            // cannot tell the two apart.
            override fun onError(exception: MsalException) {
                Log.e(
                    "MicrosoftClientApplication",
                    "Accounts Error: $exception"
                )
                resultCallBackListener.result(
                    MicrosoftAuthResponseModel(
                        isAuthenticationError = false,
                        isInitializerError = true,
                        isNoActiveAccount = false,
                        isLoggedIn = false,
                        isLogoutError = false
                    )
                )
            }
        })
    }

    /**
     * The returned callback either saves the token and reports isLoggedIn, or reports
     * isAuthenticationError and saves nothing.
     */
    internal fun getAuthSilentCallback(resultCallBackListener: ResultCallBack): SilentAuthenticationCallback {
        return object : SilentAuthenticationCallback {

            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                // The token and expiry are stored under ACCESSTOKEN and EXPIRESON before the
                // listener runs, so a listener reacting to isLoggedIn can already read them. The
                // expiry is stored as the toString text of expiresOn.
                AppPreference.writeToSharedPreferences(
                    AppConstants.AppDataKeyEnum.ACCESSTOKEN.toString(),
                    authenticationResult.accessToken
                )
                AppPreference.writeToSharedPreferences(
                    AppConstants.AppDataKeyEnum.EXPIRESON.toString(),
                    authenticationResult.expiresOn.toString()
                )
                resultCallBackListener.result(
                    MicrosoftAuthResponseModel(
                        isAuthenticationError = false,
                        isInitializerError = false,
                        isNoActiveAccount = false,
                        isLoggedIn = true,
                        isLogoutError = false
                    )
                )
            }

            /**
             * On failure any earlier stored token is left untouched.
             */
            override fun onError(exception: MsalException) {
                resultCallBackListener.result(
                    MicrosoftAuthResponseModel(
                        isAuthenticationError = true,
                        isInitializerError = false,
                        isNoActiveAccount = false,
                        isLoggedIn = false,
                        isLogoutError = false
                    )
                )
            }
        }
    }

    /**
     * Removes the first account in AppManager.users, which loadAccount fills. Without a b2cApp it
     * returns without ever calling the listener.
     */
    fun signOut(resultCallBackListener: ResultCallBack) {
        if (AppManager.b2cApp == null)
            return

        AppManager.users?.first()?.signOutAsync(
            AppManager.b2cApp!!,
            object : IMultipleAccountPublicClientApplication.RemoveAccountCallback {

                // A successful removal is reported with every flag false.
                override fun onRemoved() {
                    resultCallBackListener.result(
                        MicrosoftAuthResponseModel(
                            isAuthenticationError = false,
                            isInitializerError = false,
                            isNoActiveAccount = false,
                            isLoggedIn = false,
                            isLogoutError = false
                        )
                    )
                }

                // A removal failure sets only isLogoutError.
                override fun onError(exception: MsalException) {
                    resultCallBackListener.result(
                        MicrosoftAuthResponseModel(
                            isAuthenticationError = false,
                            isInitializerError = false,
                            isNoActiveAccount = false,
                            isLoggedIn = false,
                            isLogoutError = true
                        )
                    )
                }
            })
    }


}
