/*
 * Handles creation of the multiple-account MSAL client, branching on whether the user asked to
 * sign in. Without a request it only asks the activity to load an existing account and leaves
 * AppManager untouched. With one it stores the client in msAuth and b2cApp, then signs in against
 * AppManager.authorityUrl if online or hides the loader if not. Creation errors clear msAuth,
 * re-enable the sign-in button and show the general error.
 */
package com.alratec.vigilance.android.ui.login

import android.util.Log
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R

internal class InitializeMsalListener(
    private val signInRequested: Boolean,
    private val activity: LoginActivity
) :
    IPublicClientApplication.IMultipleAccountApplicationCreatedListener {

    override fun onCreated(application: IMultipleAccountPublicClientApplication) {
        // This log runs before any assignment below, so it shows the clients held before this
        // callback.
        Log.e(
            "LoginAttempt",
            "initializeMicrosoftClientApplication msAuth: ${AppManager.msAuth} / b2cApp: ${AppManager.b2cApp}"
        )
        if (!signInRequested) {
            Log.e("LoginAttempt", "initializeMicrosoftClientApplication !signIn")
            activity.loadAccount()
        } else {
            AppManager.msAuth = application
            AppManager.b2cApp = application

            if (activity.hasInternet) {
                Log.e("LoginAttempt", "initializeMicrosoftClientApplication signIn(authorityUrl)")
                activity.signIn(AppManager.authorityUrl)
            } else {
                activity.hideLoader()
            }
        }
    }

    override fun onError(exception: MsalException) {
        activity.binding.btnSignin.isEnabled = true
        AppManager.msAuth = null
        activity.hideLoader()
        activity.showLoginFailed(R.string.general_error_message)
    }
}
