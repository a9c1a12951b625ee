/*
 * Response envelope whose profile data may be null, unlike LoginConfigModel; Serializable, so a
 * non-null data value must itself serialize.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class MobileConfigModel(
    val isError: Boolean,
    val errorCode: String,
    val data: UserProfileModel?,
    val messageText: String,
    val messages: List<String>?,
    val exception: Exception?
) : Serializable
