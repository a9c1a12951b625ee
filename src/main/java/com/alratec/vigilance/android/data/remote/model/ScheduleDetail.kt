/*
 * Mirrors a schedule-detail response envelope for Gson; each annotated key equals its property
 * name, so the keys stay fixed if properties are renamed.
 */
package com.alratec.vigilance.android.data.remote.model

import com.google.gson.annotations.SerializedName

data class ScheduleDetail(
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("data")
    val data: ScheduleDetailsData,
    @SerializedName("count")
    val count: Long,
    @SerializedName("messageText")
    val messageText: String
)
