/*
 * Gson request fragment giving the page index and page size for paged queries.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("pageIndex") val pageIndex: Int,
    @SerializedName("pageSize") val pageSize: Int
)
