/*
 * Flags describing one outcome of the MSAL account-load, token or sign-out flow.
 */
package com.alratec.vigilance.android.utils

data class MicrosoftAuthResponseModel(
    val isAuthenticationError: Boolean,
    val isInitializerError: Boolean,
    val isNoActiveAccount : Boolean,
    val isLoggedIn: Boolean,
    val isLogoutError: Boolean
)
