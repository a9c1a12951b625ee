/*
 * Gson target for the vendor agent info reply, holding an error flag, code, text and messages
 * around one VendorAgentInfo payload.
 */
package com.alratec.vigilance.android.data.remote.model.agentinfo

import com.google.gson.annotations.SerializedName
import com.alratec.vigilance.android.data.remote.model.notifications.Exception

/**
 * The SerializedName keys fix the JSON names, so a property can be renamed without breaking
 * parsing.
 */
data class VendorAgentInfoResponseModel(
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("data")
    val data: VendorAgentInfo,
    @SerializedName("messageText")
    val messageText: String,
    @SerializedName("messages")
    val messages: List<String>,
    @SerializedName("exception")
    val exception: Exception
)
