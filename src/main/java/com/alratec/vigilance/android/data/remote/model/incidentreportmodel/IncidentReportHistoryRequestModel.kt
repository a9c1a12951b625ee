/*
 * Request body for fetching incident history by id, where the JSON key is "Id", not "id".
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

/**
 * Gson omits a null fromDate, toDate or search by default.
 */
data class IncidentReportHistoryRequestModel(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("fromDate")
    val fromDate: String?,
    @SerializedName("toDate")
    val toDate: String?,
    @SerializedName("search")
    val search: String?
)
