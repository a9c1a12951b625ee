/*
 * Gson fills this from a confirmation reply: an error flag, code and message text, a count, and
 * the PrivacyDisclaimerConfirmation payload under data.
 */
package com.alratec.vigilance.android.data.remote.model.disclaimer

import com.google.gson.annotations.SerializedName

data class PrivacyDisclaimerConfirmationResponseModel(
    @SerializedName("isError") val isError: Boolean,
    @SerializedName("errorCode") val errorCode: String,
    @SerializedName("data") val data: PrivacyDisclaimerConfirmation,
    @SerializedName("count") val count: Long,
    @SerializedName("messageText") val messageText: String
)
