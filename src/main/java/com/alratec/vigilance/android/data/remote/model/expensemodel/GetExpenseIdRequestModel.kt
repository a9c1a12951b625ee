/*
 * Gson request body that pairs an id with paging and sort settings under the annotated JSON keys.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

data class GetExpenseIdRequestModel(
    @SerializedName("id") val id: Int,
    @SerializedName("pagination") val pagination: Pagination,
    @SerializedName("sort") val sort: Sort
)
