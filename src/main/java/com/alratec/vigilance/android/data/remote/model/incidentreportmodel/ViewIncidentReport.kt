/*
 * Holds one incident report as JSON keys map onto it through Gson's SerializedName names, covering
 * address, location, dates, status, the reporting user and attached files. Most text and id fields
 * are nullable, so a missing key reads as null, while latitude, longitude, statusId and the two
 * detail ids are non-null numbers.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this without calling the Kotlin constructor, so an absent non-null list can still end
 * up null and an absent number becomes zero. Attachments typed as Any come back as Gson's generic
 * maps, lists, strings, numbers or booleans.
 */
data class ViewIncidentReport(
    @SerializedName("address1")
    val address1: String?,
    @SerializedName("address2")
    val address2: String?,
    @SerializedName("attachments")
    val attachments: List<Any>,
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
    val documents: List<Document>,
    @SerializedName("incidentDate")
    val incidentDate: String?,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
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
    val statusId: Int,
    @SerializedName("timeZoneId")
    val timeZoneId: Int?,
    @SerializedName("usrAssignmentDetailId")
    val usrAssignmentDetailId: Int,
    @SerializedName("usrCode")
    val usrCode: String?,
    @SerializedName("usrIncidentDetailId")
    val usrIncidentDetailId: Int,
    @SerializedName("zipCode")
    val zipCode: String?
)
