/*
 * Gson decodes the response envelope by the SerializedName keys: the data key carries the list of
 * States, next to isError, errorCode, exception and messages.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

data class StateResponseModel(
    @SerializedName("data")
    val `data`: List<States>,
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
