/*
 * Pairs a nullable user code with a nullable notification message, which Gson maps to the keys
 * usrCode and notificationMessage.
 */
package com.alratec.vigilance.android.data.remote.model.twilio

import com.google.gson.annotations.SerializedName

data class TwilioNotificationModel(
        @SerializedName("usrCode")
        val usrCode:String?,
        @SerializedName("notificationMessage")
        val notificationMessage:String?
)
