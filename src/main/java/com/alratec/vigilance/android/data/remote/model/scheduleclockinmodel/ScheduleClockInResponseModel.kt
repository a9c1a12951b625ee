/*
 * Response envelope decoded by Gson: a payload plus an error flag, error code, message text,
 * message list and exception.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * The backticks only quote the property name in Kotlin; the JSON key stays "data" as annotated.
 */
data class ScheduleClockInResponseModel(
    @SerializedName("data")
    val `data`: DataList,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("messageText")
    val messageText: String,
    @SerializedName("messages")
    val messages: List<String>,
    @SerializedName("exception")
    val exception: Exception
)
