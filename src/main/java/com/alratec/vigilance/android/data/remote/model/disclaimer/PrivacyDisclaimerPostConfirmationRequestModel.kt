/*
 * Request body naming the login, the device identifier and the disclaimer being confirmed; each
 * property is written under a key of the same name.
 */
package com.alratec.vigilance.android.data.remote.model.disclaimer

import com.google.gson.annotations.SerializedName

data class PrivacyDisclaimerPostConfirmationRequestModel(
    @SerializedName("loginId") val loginId: String,
    @SerializedName("deviceIdentifier") val deviceIdentifier: String,
    @SerializedName("disclaimerId") val disclaimerId: Int
)
