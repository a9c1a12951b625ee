/*
 * Gson envelope for the rounding clock-in reply: the payload sits in data, and the error state is
 * spread across isError, errorCode, exception and the message fields.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * messageText is typed Any, so Gson keeps whatever JSON kind arrives.
 */
data class RoundingClockInTimeResponceModel(
    @SerializedName("data")
    val data: RoundToData,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("exception")
    val exception: ExceptionData,
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("messageText")
    val messageText: Any,
    @SerializedName("messages")
    val messages: List<Any>
)
