/*
 * Gson envelope wrapping one LookupsInfo under data, beside the shared status fields.
 */
package com.alratec.vigilance.android.data.remote.model.agentinfo

import com.google.gson.annotations.SerializedName
import com.alratec.vigilance.android.data.remote.model.notifications.Exception

/**
 * data is a single object, so all five lookup lists arrive together in one response.
 */
data class LookupsInfoResponseModel(
    @SerializedName("isError") val isError: Boolean,
    @SerializedName("errorCode") val errorCode: String,
    @SerializedName("data") val data: LookupsInfo,
    @SerializedName("messageText") val messageText: String,
    @SerializedName("messages") val messages: List<String>,
    @SerializedName("exception") val exception: Exception
)
