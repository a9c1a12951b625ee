/*
 * Models the JSON reply to a service request detail query, parsed by Gson.
 */
package com.alratec.vigilance.android.data.remote.model.notifications

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection rather than through this constructor, so a missing JSON
 * key leaves a non-null property holding null.
 */
data class ServiceRequestDetailResponseModel(@SerializedName("isError")val isError: Boolean,
                                             @SerializedName("errorCode")val errorCode: String,
                                             @SerializedName("data")val data: ServiceRequestDetail,
                                             @SerializedName("messageText")val messageText: String,
                                             @SerializedName("messages")val messages: List<String>,
                                             @SerializedName("exception")val exception: Exception)
