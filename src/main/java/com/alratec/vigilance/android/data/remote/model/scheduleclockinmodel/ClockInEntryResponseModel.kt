/*
 * Gson target for a response envelope holding a Data payload alongside isError, errorCode,
 * messageText and a list of messages.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key absent from the JSON leaves its property null despite
 * the non-null Kotlin type.
 */
data class ClockInEntryResponseModel(
    @SerializedName("data")
    val data: Data,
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
