/*
 * Gson envelope for a login-details call that wraps LogLoginDetail entries in the same status
 * fields the other agentinfo responses use.
 */
package com.alratec.vigilance.android.data.remote.model.agentinfo

import com.google.gson.annotations.SerializedName
import com.alratec.vigilance.android.data.remote.model.notifications.Exception

/**
 * Here data is a list, so one response can carry several login details or none.
 */
data class LogLoginDetailsResponseModel(
    @SerializedName("isError") val isError: Boolean,
    @SerializedName("errorCode") val errorCode: String,
    @SerializedName("data") val data: List<LogLoginDetail>,
    @SerializedName("messageText") val messageText: String,
    @SerializedName("messages") val messages: List<String>,
    @SerializedName("exception") val exception: Exception
)
