/*
 * One agent record in the agent list reply, with the identity, contact, agency, position, speed,
 * last-seen and clock-in fields that Gson parses.
 */
package com.alratec.vigilance.android.data.remote.model.agentlist

import com.google.gson.annotations.SerializedName

/**
 * Only latitude, longitude, firstName, lastName and type are nullable, so callers must handle
 * agents that have no position, name or type. Speed and lastSceen arrive as strings.
 */
data class AgentData(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("emailId")
    val emailId: String,
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @SerializedName("agency")
    val agency: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("speed")
    val speed: String,
    @SerializedName("lastSceen")
    val lastSceen: String,
    @SerializedName("clockInStatus")
    val clockInStatus: String,
    @SerializedName("usrClient")
    val usrClient: String,
    @SerializedName("usrLink")
    val usrLink: String,
    @SerializedName("usrCode")
    val usrCode: String
)
