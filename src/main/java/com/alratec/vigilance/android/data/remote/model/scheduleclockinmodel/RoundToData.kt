/*
 * Wraps a single roundTo integer that Gson reads from or writes to JSON.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class RoundToData(
    @SerializedName("roundTo")
    val roundTo: Int
)
