/*
 * Payload with a single isSuccess field that Gson reads from the same-named key.
 */
package com.alratec.vigilance.android.data.remote.model.twilio

import com.google.gson.annotations.SerializedName

data class NotificationData(
        @SerializedName("isSuccess")
        val isSuccess: Boolean
)
