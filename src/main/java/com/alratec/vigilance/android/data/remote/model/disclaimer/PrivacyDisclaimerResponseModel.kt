/*
 * Gson fills this from a disclaimer fetch reply, with the same error, count and message fields as
 * the confirmation reply but a PrivacyDisclaimer under data.
 */
package com.alratec.vigilance.android.data.remote.model.disclaimer

import com.google.gson.annotations.SerializedName

data class PrivacyDisclaimerResponseModel(
    @SerializedName("isError") val isError: Boolean,
    @SerializedName("errorCode") val errorCode: String,
    @SerializedName("data") val data: PrivacyDisclaimer,
    @SerializedName("count") val count: Long,
    @SerializedName("messageText") val messageText: String
)
