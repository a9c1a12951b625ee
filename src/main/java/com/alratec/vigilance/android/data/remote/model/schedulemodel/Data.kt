/*
 * Holds one page of list results plus totalCount and two flags, read from JSON by Gson.
 */
package com.alratec.vigilance.android.data.remote.model.schedulemodel

import com.google.gson.annotations.SerializedName

/**
 * errorMessage is typed Any, so it holds whatever JSON shape arrives.
 */
data class Data(
    @SerializedName("dataList")
    val dataList: List<DataList>,
    @SerializedName("errorMessage")
    val errorMessage: Any,
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("isNotify")
    val isNotify: Boolean,
    @SerializedName("isActiveUsr")
    val isActiveUsr: Boolean
)
