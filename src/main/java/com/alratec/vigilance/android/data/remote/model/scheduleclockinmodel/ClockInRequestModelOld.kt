/*
 * Gson request body with the same fields and JSON keys as ClockInRequestModel except from and to,
 * so no bounds are sent.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * Shares the nested Pagination and Sort types with ClockInRequestModel; filter is typed Any, so
 * Gson serializes whatever object is passed.
 */
data class ClockInRequestModelOld(
    @SerializedName("agentId")
    val agentId: String,
    @SerializedName("parentData")
    val parentData: String?,
    @SerializedName("pagination")
    val pagination: Pagination,
    @SerializedName("searchString")
    val searchString: String,
    @SerializedName("sort")
    val sort: Sort,
    @SerializedName("isAdvanceSearch")
    val isAdvanceSearch: Boolean,
    @SerializedName("isAlratecAgent")
    val isAlratecAgent: Boolean,
    @SerializedName("filter")
    val filter: Any?,
    @SerializedName("usrCode")
    val usrCode: String
)
