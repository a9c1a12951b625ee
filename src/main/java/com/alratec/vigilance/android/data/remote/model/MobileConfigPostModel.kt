/*
 * Carries the user and device details for a mobile configuration post; operatingSystem defaults to
 * "Android" unless the caller passes another value.
 */
package com.alratec.vigilance.android.data.remote.model

data class MobileConfigPostModel(val loginId: String,
                                 val deviceIdentifier: String,
                                 val firstName: String,
                                 val lastName: String,
                                 val name: String,
                                 val gender: String,
                                 val operatingSystem: String = "Android")
