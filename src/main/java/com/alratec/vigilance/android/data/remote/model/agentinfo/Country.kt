/*
 * Gson maps one JSON country object onto an immutable value, with each key named explicitly.
 */
package com.alratec.vigilance.android.data.remote.model.agentinfo

import com.google.gson.annotations.SerializedName

/**
 * Only safetureCountryName is declared nullable; the other three properties are typed as non-null.
 */
data class Country (
    @SerializedName("countryId")
    val countryId: Int,
    @SerializedName("countryName")
    val countryName: String,
    @SerializedName("safetureCountryName")
    val safetureCountryName: String?,
    @SerializedName("countryCode")
    val countryCode: String
)
