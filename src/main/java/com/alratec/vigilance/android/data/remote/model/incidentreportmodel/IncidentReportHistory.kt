/*
 * Gson-mapped history entry for one incident detail, keyed by its own id and its detail's id.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

/**
 * createDate stays a raw string, and no date parsing happens here.
 */
data class IncidentReportHistory(

    @SerializedName("usrIncidentHistoryId")
    val usrIncidentHistoryId: Int,
    @SerializedName("usrIncidentDetailId")
    val usrIncidentDetailId: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("createLoginId")
    val createLoginId: String


)
