/*
 * Response envelope laid out like the join-conversation one, except that its data field holds a
 * NotificationData with isSuccess, beside isError, errorCode, exception, an untyped messageText
 * and a messages list.
 */
package com.alratec.vigilance.android.data.remote.model.twilio

import com.google.gson.annotations.SerializedName

data class TwilioNotificationResponseModel (

        @SerializedName("data")
        val data: NotificationData,
        @SerializedName("errorCode")
        val errorCode: String,
        @SerializedName("exception")
        val exception: Exception,
        @SerializedName("isError")
        val isError: Boolean,
        @SerializedName("messageText")
        val messageText: Any,
        @SerializedName("messages")
        val messages: List<Any>
)
