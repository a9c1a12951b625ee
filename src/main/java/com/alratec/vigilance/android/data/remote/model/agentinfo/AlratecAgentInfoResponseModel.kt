package com.alratec.vigilance.android.data.remote.model.agentinfo

import com.google.gson.annotations.SerializedName
import com.alratec.vigilance.android.data.remote.model.notifications.Exception

/**
 * Envelope holding one AlratecAgentInfo; its status fields match the other agentinfo responses
 * in name and type.
 */
data class AlratecAgentInfoResponseModel(
    @SerializedName("isError") val isError: Boolean,
    @SerializedName("errorCode") val errorCode: String,
    @SerializedName("data") val data: AlratecAgentInfo,
    @SerializedName("messageText") val messageText: String,
    @SerializedName("messages") val messages: List<String>,
    @SerializedName("exception") val exception: Exception
)
