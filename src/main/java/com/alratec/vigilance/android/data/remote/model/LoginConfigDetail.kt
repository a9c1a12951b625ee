/*
 * Bundles sign-in settings as immutable strings, with all scopes in one string; Serializable so it
 * can be passed whole.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class LoginConfigDetail(
    val tenant: String,
    val clientId: String,
    val signInPolicy: String,
    val redirectUri: String,
    val b2cScopes: String,
    val authority: String
): Serializable
