/*
 * Request body with an id, login id, paging, search text and sort order; Gson writes each property
 * under its annotated JSON key.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * All five properties are non-null, so every value must be supplied when building a request.
 */
data class ScheduleClockInRequestModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("loginId")
    val loginId: String,
    @SerializedName("pagination")
    val pagination: Pagination,
    @SerializedName("searchString")
    val searchString: String,
    @SerializedName("sort")
    val sort: Sort
)
