/*
 * Holds the coordinates, times, time zone, identifiers and notes of a clock-out, which Gson writes
 * under the JSON keys given in each @SerializedName.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * usrAgentAssignmentDetailId is the only nullable field, so every other value, including notes and
 * both time strings, must be supplied when building the request.
 */
data class ClockOutRequestModel(
    @SerializedName("clockOutLatitude")
    val clockOutLatitude: Double,

    @SerializedName("clockOutLongitude")
    val clockOutLongitude: Double,

    @SerializedName("clockOutTime")
    val clockOutTime: String,

    @SerializedName("timeZoneId")
    val timeZoneId: Int,

    @SerializedName("usrAgentAssignmentDetailId")
    val usrAgentAssignmentDetailId: Int?,

    @SerializedName("usrAgentTimeEntryId")
    val usrAgentTimeEntryId: Int,

    @SerializedName("usrAssignmentDetailId")
    val usrAssignmentDetailId: Int,

    @SerializedName("notes")
    val notes: String,

    @SerializedName("actualClockOutTime")
    val actualClockOutTime: String
)
