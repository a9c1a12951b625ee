package com.alratec.vigilance.android.data.remote.model.incidentreportmodel.geocoding

import com.google.gson.annotations.SerializedName

/**
 * Reverse-geocoding answer of the Google Geocoding web service. status is "OK" when results holds
 * at least one address; other values such as "ZERO_RESULTS" come with an empty list.
 */
data class GoogleGeocodingApiResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("results")
    val results: List<GeocodingResult>
)
