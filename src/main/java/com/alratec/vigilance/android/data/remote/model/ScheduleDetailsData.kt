/*
 * Holds the schedule fields nested in a schedule-detail response, which Gson fills by the
 * annotated keys.
 */
package com.alratec.vigilance.android.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The property usrID is read from key "usrId", so the annotation string must match the server key,
 * not the property name.
 */
data class ScheduleDetailsData(
    @SerializedName("usrId")
    val usrID: String,
    @SerializedName("usrName")
    val usrName: String,
    @SerializedName("schedule")
    val schedule: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("office")
    val office: String,
    @SerializedName("director")
    val director: String,
    @SerializedName("directorDepartment")
    val directorDepartment: String,
    @SerializedName("client")
    val client: String
)
