/*
 * Gson maps this to a JSON schedule query: a date range, agent flag, search text, paging and sort.
 */
package com.alratec.vigilance.android.data.remote.model.schedulemodel

import com.google.gson.annotations.SerializedName

/**
 * toDate goes out under the capitalized key "ToDate", so renaming the annotation changes the wire
 * format.
 */
data class ScheduleUsrRequestModel (

    @SerializedName("id") val id : Int,
    @SerializedName("vendorId") val vendorId : Int?,
    @SerializedName("fromDate") val fromDate : String,
    @SerializedName("ToDate") val toDate : String,
    @SerializedName("isAlratecAgent") val isAlratecAgent : Boolean,
    @SerializedName("pagination") val pagination : Pagination,
    @SerializedName("searchString") val searchString : String,
    @SerializedName("sort") val sort : Sort
)
