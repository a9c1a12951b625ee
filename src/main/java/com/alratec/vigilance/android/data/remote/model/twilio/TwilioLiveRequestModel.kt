/*
 * Carries one string, which Gson serializes under the JSON key "param".
 */
package com.alratec.vigilance.android.data.remote.model.twilio

import com.google.gson.annotations.SerializedName

data class TwilioLiveRequestModel(
        @SerializedName("param")
        val param: String
)
