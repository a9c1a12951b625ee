/*
 * Gson maps a response object into a dataList of Data entries, a totalCount, an errorMessage and
 * an optional otherMessage.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class DataList(
    @SerializedName("dataList")
    val dataList: List<Data>,
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("errorMessage")
    val errorMessage: String,
    @SerializedName("otherMessage")
    val otherMessage: String?
)
