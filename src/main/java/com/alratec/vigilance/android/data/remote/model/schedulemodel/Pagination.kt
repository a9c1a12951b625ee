/*
 * Carries a page position and size, serialized by Gson under pageIndex and pageSize.
 */
package com.alratec.vigilance.android.data.remote.model.schedulemodel

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("pageIndex")
    val pageIndex: Int,
    @SerializedName("pageSize")
    val pageSize: Int
)
