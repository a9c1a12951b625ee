/*
 * Request body that Gson turns into JSON, with each property written under the key named in its
 * SerializedName annotation.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

/**
 * All nine fields are non-null, so callers must supply each one; from and to are plain strings,
 * not date types.
 */
data class GetAllExpensesRequestModel(
    @SerializedName("agentId")
    val agentId: Int,
    @SerializedName("matterNumber")
    val matterNumber: String,
    @SerializedName("pagination")
    val pagination: Pagination,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("sort")
    val sort: Sort,
    @SerializedName("usrCode")
    val usrCode: String,
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String,
    @SerializedName("isAlratecAgent")
    val isAlratecAgent: Boolean
)
