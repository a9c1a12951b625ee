/*
 * Gson reads one incident category record, with its IDs, code, description and audit fields, into
 * an immutable data class.
 */
package com.alratec.vigilance.android.data.remote.model.agentinfo

import com.google.gson.annotations.SerializedName

/**
 * Dates stay raw strings, and isDeleted is a nullable String rather than a Boolean; it and
 * updateUserId are the only nullable properties.
 */
data class IncidentCategory (
    @SerializedName("masterValueId")
    val masterValueId: Int,
    @SerializedName("masterTypeId")
    val masterTypeId: Int,
    @SerializedName("refCode")
    val refCode: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("isDeleted")
    val isDeleted: String?,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("createLoginId")
    val createLoginId: String,
    @SerializedName("updateDate")
    val updateDate: String,
    @SerializedName("updateUserId")
    val updateUserId: String?
)
