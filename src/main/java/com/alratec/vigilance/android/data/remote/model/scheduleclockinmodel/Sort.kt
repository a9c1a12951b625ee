/*
 * Sort order pairing a field name with a direction string, serialized by Gson.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class Sort(
    @SerializedName("direction")
    val direction: String,
    @SerializedName("field")
    val field: String
)
