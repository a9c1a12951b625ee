package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * DTO - represents a data item in the "dataList".
 */

data class Data(
    @SerializedName("clockInLatitude") val clockInLatitude: Float,
    @SerializedName("clockInLongitude") val clockInLongitude: Float,
    @SerializedName("clockInTime") val clockInTime: String,
    @SerializedName("clockOutLatitude") val clockOutLatitude: Float,
    @SerializedName("clockOutLongitude") val clockOutLongitude: Float,
    @SerializedName("clockOutTime") val clockOutTime: String?=null,
    @SerializedName("duration") val duration: Float,
    @SerializedName("notes") val notes: String?,
    @SerializedName("usrAgentAssignmentDetailId") val usrAgentAssignmentDetailId: Int,
    @SerializedName("usrAgentTimeEntryId") val usrAgentTimeEntryId: Int,
    @SerializedName("usrAssignmentDetailId") val usrAssignmentDetailId: Int,
    var isExpanded:Boolean,
    @SerializedName("statusCode") val statusCode: String?,


    )
