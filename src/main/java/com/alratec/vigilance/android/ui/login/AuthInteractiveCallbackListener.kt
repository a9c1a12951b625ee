/*
 * Handles the result of creating a multiple-account MSAL client for the login screen. On success
 * it stores the client in both AppManager.msAuth and AppManager.b2cApp, then signs in against a
 * fixed password-reset authority when online. On failure it clears msAuth, re-enables the sign-in
 * button and shows the general error message.
 */
package com.alratec.vigilance.android.ui.login

import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R

internal class AuthInteractiveCallbackListener(private val activity: LoginActivity) :
    IPublicClientApplication.IMultipleAccountApplicationCreatedListener {

    override fun onCreated(application: IMultipleAccountPublicClientApplication) {
        AppManager.msAuth = application
        AppManager.b2cApp = application

        if (activity.hasInternet) {
            activity.signInAfterReset("https://login.company.example/login.company.example/B2C_1_NexusPasswordReset")
        } else {
            activity.hideLoader()
        }
    }

    override fun onError(exception: MsalException) {
        activity.binding.btnSignin.isEnabled = true
        AppManager.msAuth = null
        activity.hideLoader()
        activity.showLoginFailed(R.string.general_error_message)
    }

}
