/*
 * Holds the Gson-parsed reply to a clock-in log call: the result under data, plus the error flag,
 * error code and messages.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * Has the same envelope keys as the notes reply; only the types of data and exception differ.
 */
data class LogClockInResponseModel(
    @SerializedName("data")
    val data: ClockInData,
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
