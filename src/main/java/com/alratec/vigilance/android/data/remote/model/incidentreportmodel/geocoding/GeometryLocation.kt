package com.alratec.vigilance.android.data.remote.model.incidentreportmodel.geocoding

import com.google.gson.annotations.SerializedName

/**
 * Coordinates in decimal degrees.
 */
data class GeometryLocation(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
)
