/*
 * One named part of a geocoded address, in long and short form, read by Gson.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel.geocoding

import com.google.gson.annotations.SerializedName

data class AddressComponent(
    @SerializedName("long_name")
    val long_name: String,
    @SerializedName("short_name")
    val short_name: String
)
