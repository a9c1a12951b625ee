/*
 * Holds the values sent to update an incident report, which Gson writes out under the key in each
 * SerializedName annotation. Every property is nullable, so a caller may leave any of them null.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

/**
 * Each key matches its property name except loginId, which is sent as LoginId with a capital L.
 * Renaming a property leaves its key unchanged, but editing an annotation changes what the server
 * receives. Documents are typed List<Any>, so the shape of their elements is left open.
 */
data class UpdateIncidentReportRequestModel(
    @SerializedName("address1")
    val address1: String?,
    @SerializedName("address2")
    val address2: String?,
    @SerializedName("categoryCode")
    val categoryCode: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("countryId")
    val countryId: Int?,
    @SerializedName("createDate")
    val createDate: String?,
    @SerializedName("createLoginId")
    val createLoginId: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("documents")
    val documents: List<Any>?,
    @SerializedName("incidentDate")
    val incidentDate: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("LoginId")
    val loginId: String?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("mapLocation")
    val mapLocation: String?,
    @SerializedName("narrative")
    val narrative: String?,
    @SerializedName("reportCode")
    val reportCode: String?,
    @SerializedName("reportingBy")
    val reportingBy: String?,
    @SerializedName("site")
    val site: String?,
    @SerializedName("stateId")
    val stateId: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("statusId")
    val statusId: Int?,
    @SerializedName("timeZoneId")
    val timeZoneId: Int?,
    @SerializedName("usrAssignmentDetailId")
    val usrAssignmentDetailId: Int?,
    @SerializedName("usrCode")
    val usrCode: String?,
    @SerializedName("usrIncidentDetailId")
    val usrIncidentDetailId: Int?,
    @SerializedName("zipCode")
    val zipCode: String?
)
