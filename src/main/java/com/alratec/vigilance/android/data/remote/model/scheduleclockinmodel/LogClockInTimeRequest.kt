/*
 * Carries the clock-in details that Gson turns into a request body: position, clock-in times, time
 * zone, assignment and user identifiers, and the sending app.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * Only usrAgentAssignmentDetailId is nullable; by default Gson skips null fields, so that key is
 * left out of the JSON when it is null.
 */
data class LogClockInTimeRequest(
    @SerializedName("clockInLatitude") val clockInLatitude: Double,
    @SerializedName("clockInLongitude") val clockInLongitude: Double,
    @SerializedName("clockInTime") val clockInTime: String,
    @SerializedName("isAlratecAgent") val isAlratecAgent: Boolean,
    @SerializedName("timeZoneId") val timeZoneId: Int,
    @SerializedName("usrAgentAssignmentDetailId") val usrAgentAssignmentDetailId: Int?,
    @SerializedName("usrAssignmentDetailId") val usrAssignmentDetailId: Int,
    @SerializedName("usrCode") val usrCode: String,
    @SerializedName("agentId") val agentId: String,
    @SerializedName("actualClockInTime") val actualClockInTime: String,
    @SerializedName("sourceApp") val sourceApp: String
)
