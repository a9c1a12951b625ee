/*
 * Response envelope for incident history: isError and errorCode report failure, data holds the
 * entries, and, unlike the list and view envelopes, messageText and messages are typed as strings.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

data class IncidentReportHistoryResponseModel(
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("data")
    val data: List<IncidentReportHistory>,
    @SerializedName("messageText")
    val messageText: String,
    @SerializedName("messages")
    val messages: List<String>,
    @SerializedName("exception")
    val exception: Exception
)
