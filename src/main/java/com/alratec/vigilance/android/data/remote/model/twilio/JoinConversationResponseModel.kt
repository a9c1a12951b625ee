/*
 * Wraps a response envelope that Gson reads from same-named JSON keys: a Data payload, the error
 * fields errorCode, exception and isError, and an untyped messageText and messages list.
 */
package com.alratec.vigilance.android.data.remote.model.twilio

import com.google.gson.annotations.SerializedName

data class JoinConversationResponseModel (
        @SerializedName("data")
        val data: Data,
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
