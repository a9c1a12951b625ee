/*
 * Holds the reply to adding an incident report: Gson fills the data payload, error flag, error
 * code, exception and messages from the matching JSON keys.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

data class AddIncidentReportResponseModel(
    @SerializedName("data")
    val `data`: AddIncident,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("exception")
    val exception: Exception,
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("messageText")
    val messageText: Any,
    @SerializedName("messages")
    val messages: List<String>
)
