/*
 * Describes one incident report as Gson reads it from JSON, with each property bound through
 * @SerializedName to a key of the same name.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any accept whatever JSON value arrives: Gson gives a string, a Double for a
 * number, a map or a list. Readers must check the runtime type before using them, and the
 * attachment and document lists hold untyped elements the same way. Dates stay strings, and only
 * statusId and the two detail ids are Int. Gson does not enforce Kotlin's non-null types, so a
 * missing key can leave null in any field.
 */
data class IncidentReport(
    @SerializedName("address1")
    val address1: Any,
    @SerializedName("address2")
    val address2: Any,
    @SerializedName("attachments")
    val attachments: List<Any>,
    @SerializedName("categoryCode")
    val categoryCode: String,
    @SerializedName("city")
    val city: Any,
    @SerializedName("countryId")
    val countryId: Any,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("createLoginId")
    val createLoginId: Any,
    @SerializedName("description")
    val description: String,
    @SerializedName("documents")
    val documents: List<Any>,
    @SerializedName("incidentDate")
    val incidentDate: String,
    @SerializedName("latitude")
    val latitude: Any,
    @SerializedName("longitude")
    val longitude: Any,
    @SerializedName("mapLocation")
    val mapLocation: Any,
    @SerializedName("narrative")
    val narrative: String,
    @SerializedName("reportCode")
    val reportCode: String,
    @SerializedName("reportingBy")
    val reportingBy: String,
    @SerializedName("site")
    val site: Any,
    @SerializedName("stateId")
    val stateId: Any,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusId")
    val statusId: Int,
    @SerializedName("timeZoneId")
    val timeZoneId: Any,
    @SerializedName("usrAssignmentDetailId")
    val usrAssignmentDetailId: Int,
    @SerializedName("usrCode")
    val usrCode: String,
    @SerializedName("usrIncidentDetailId")
    val usrIncidentDetailId: Int,
    @SerializedName("zipCode")
    val zipCode: Any
)
