/*
 * Holds a count and an id that Gson reads from the matching JSON keys.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("count")
    val count: Int,
    @SerializedName("id")
    val id: Int
)
