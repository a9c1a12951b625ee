/*
 * Gson maps this pair of integers to the JSON keys count and id.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class ClockInData(
    @SerializedName("count")
    val count: Int,
    @SerializedName("id")
    val id: Int
)
