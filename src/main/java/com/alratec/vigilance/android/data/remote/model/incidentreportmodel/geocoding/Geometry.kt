/*
 * Wrapper that lets Gson map the nested location object of a result.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel.geocoding

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("location")
    val location: GeometryLocation
)
