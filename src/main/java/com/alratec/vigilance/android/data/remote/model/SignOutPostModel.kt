/*
 * Sign-out request pairing a login id with a device identifier.
 */
package com.alratec.vigilance.android.data.remote.model

data class SignOutPostModel(
    val loginId: String,
    val deviceIdentifier: String
)
