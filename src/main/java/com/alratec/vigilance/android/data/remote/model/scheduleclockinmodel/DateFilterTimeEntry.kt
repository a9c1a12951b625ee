/*
 * Carries a fromDate and toDate pair, both plain strings, that Gson writes as a date-range filter.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class DateFilterTimeEntry(
    @SerializedName("fromDate")
    val fromDate: String,

    @SerializedName("toDate")
    val toDate: String
)
