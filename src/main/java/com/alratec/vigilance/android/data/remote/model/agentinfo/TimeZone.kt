/*
 * Gson-decoded pair of a numeric time zone id and its name.
 */
package com.alratec.vigilance.android.data.remote.model.agentinfo

import com.google.gson.annotations.SerializedName

data class TimeZone(
    @SerializedName("timeZoneId") val timeZoneId: Int,
    @SerializedName("timeZone") val timeZone: String
)
