/*
 * Response envelope for viewing one incident report, where data is a single ViewIncidentReport
 * object rather than a list.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

/**
 * Field names and types match the list envelope except for data.
 */
data class IncidentReportViewResponseModel(
    @SerializedName("data")
    val `data`: ViewIncidentReport,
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
