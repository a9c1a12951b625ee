/*
 * Holds one schedule entry read from JSON by Gson, with each property bound to the key in its
 * SerializedName annotation, so a property can be renamed in Kotlin without breaking parsing as
 * long as the annotation string stays the same.
 */
package com.alratec.vigilance.android.data.remote.model.schedulemodel

import com.google.gson.annotations.SerializedName

/**
 * Dates and times are kept as raw strings and are not parsed here. Only serviceType and
 * usrAgentAssignmentDetailId are typed as nullable. For name, om and the regionOmName elements,
 * typed Any, Gson chooses the runtime type from the JSON: a string stays a String, a number
 * becomes a Double, an object becomes a map, and an array becomes a list. As a data class,
 * equality, hashing and copy cover every listed property.
 */
data class DataList(
    @SerializedName("client")
    val client: String,
    @SerializedName("clientNumber")
    val clientNumber: String,
    @SerializedName("clientSequence")
    val clientSequence: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isArmed")
    val isArmed: Boolean,
    @SerializedName("isVehicleProvided")
    val isVehicleProvided: Boolean,
    @SerializedName("isVendor")
    val isVendor: Boolean,
    @SerializedName("location")
    val location: String,
    @SerializedName("name")
    val name: Any,
    @SerializedName("office")
    val office: String,
    @SerializedName("om")
    val om: Any,
    @SerializedName("alratecAgentId")
    val alratecAgentId: Int,
    @SerializedName("projectId")
    val projectId: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("regionOmName")
    val regionOmName: List<Any>,
    @SerializedName("requestBy")
    val requestBy: String,
    @SerializedName("serviceEndDate")
    val serviceEndDate: String,
    @SerializedName("serviceIds")
    val serviceIds: List<Int>,
    @SerializedName("serviceStartDate")
    val serviceStartDate: String,
    @SerializedName("serviceType")
    val serviceType: String?,
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("services")
    val services: List<String>,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("timeZone")
    val timeZone: String,
    @SerializedName("usrAssignmentDetailId")
    val usrAssignmentDetailId: Int,
    @SerializedName("usrCode")
    val usrCode: String,
    @SerializedName("usrLocationAddressId")
    val usrLocationAddressId: Int,
    @SerializedName("usrTaskAssignmentDetailId")
    val usrTaskAssignmentDetailId: Int,
    @SerializedName("vendorAgentId")
    val vendorAgentId: Int,
    @SerializedName("isSop")
    val isSop: Boolean,
    @SerializedName("currencyId")
    val currencyId: String,
    @SerializedName("currencyName")
    val currencyName: String,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("usrAgentAssignmentDetailId")
    val usrAgentAssignmentDetailId: Int?,
    @SerializedName("isAgentClockedInUsr")
    val isAgentClockedInUsr: Boolean


)
