/*
 * Gson target for the agent list reply, with an error flag, code, text and messages around a list
 * of AgentData records.
 */
package com.alratec.vigilance.android.data.remote.model.agentlist

import com.google.gson.annotations.SerializedName
import com.alratec.vigilance.android.data.remote.model.Exception

/**
 * Exception here is imported from the model package, not the notifications package that the vendor
 * reply uses.
 */
data class AgentListResponseModel(
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("data")
    val data: List<AgentData>,
    @SerializedName("messageText")
    val messageText: String,
    @SerializedName("messages")
    val messages: List<String>,
    @SerializedName("exception")
    val exception: Exception
)
