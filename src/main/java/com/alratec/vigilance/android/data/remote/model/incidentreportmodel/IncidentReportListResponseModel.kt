/*
 * Response envelope for the incident report list, with IncidentReport items in data and isError
 * flagging failure.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

/**
 * messageText and messages are typed Any, so Gson keeps whatever JSON types arrive.
 */
data class IncidentReportListResponseModel(
    @SerializedName("data")
    val `data`: List<IncidentReport>,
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
