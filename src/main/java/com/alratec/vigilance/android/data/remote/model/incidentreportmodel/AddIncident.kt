/*
 * Holds a count and an id mapped by Gson under matching JSON keys.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

data class AddIncident(
    @SerializedName("count")
    val count: Int,
    @SerializedName("id")
    val id: Int
)
