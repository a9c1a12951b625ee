package com.alratec.vigilance.android.data.remote.model.notifications

import com.google.gson.annotations.SerializedName

/**
 * One service request as shown on the request screen. Dates are raw server timestamps; every text
 * may be absent, which the screen shows as "-".
 */
data class ServiceRequestDetail(
    @SerializedName("isNew")
    val isNew: Boolean,
    @SerializedName("serviceTypeName")
    val serviceTypeName: String?,
    @SerializedName("createDate")
    val createDate: String?,
    @SerializedName("client")
    val client: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("requestDirectorName")
    val requestDirectorName: String?,
    @SerializedName("om")
    val om: String?,
    @SerializedName("requestBy")
    val requestBy: String?,
    @SerializedName("description")
    val description: String?
)
