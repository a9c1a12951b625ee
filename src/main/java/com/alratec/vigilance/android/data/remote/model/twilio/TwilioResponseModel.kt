package com.alratec.vigilance.android.data.remote.model.twilio

import com.google.gson.annotations.SerializedName

/**
 * Same envelope as JoinConversationResponseModel; data is the access token itself. Gson may
 * bypass the constructor, so a key missing from the response leaves that property null.
 */
data class TwilioResponseModel(
    @SerializedName("data")
    val data: String?,
    @SerializedName("errorCode")
    val errorCode: String?,
    @SerializedName("exception")
    val exception: Exception?,
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("messageText")
    val messageText: Any?,
    @SerializedName("messages")
    val messages: List<Any>?
)
