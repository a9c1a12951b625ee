package com.alratec.vigilance.android.data.remote.model.incidentreportmodel.geocoding

import com.google.gson.annotations.SerializedName

/**
 * One address: its full text, its parts from the most specific one up, and its position.
 */
data class GeocodingResult(
    @SerializedName("formatted_address")
    val formatted_address: String,
    @SerializedName("address_components")
    val address_components: List<AddressComponent>,
    @SerializedName("geometry")
    val geometry: Geometry
)
