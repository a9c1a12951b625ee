/*
 * Request body carrying only the id, sent under the JSON key "Id".
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

data class IncidentReportListRequestModel(
    @SerializedName("Id")
    val id: Int
)
