/*
 * Gson request body for a paged, sorted search tied to an agent and a user code, with from and to
 * strings sent as bounds.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * parentData and filter may be null, and Gson by default leaves null fields out of the JSON;
 * filter is typed Any, so its JSON shape follows the runtime object.
 */
data class ClockInRequestModel(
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
    val usrCode: String,
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String
)
