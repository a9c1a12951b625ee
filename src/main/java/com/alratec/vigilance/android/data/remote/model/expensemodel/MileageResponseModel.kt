/*
 * Gson response envelope that wraps the mileage payload with an error flag, an error code, message
 * text, a message list and an exception object.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.Exception

/**
 * Gson sets fields by reflection, so a key missing from the JSON can leave a non-null declared
 * field null at runtime.
 */
data class MileageResponseModel(
    @SerializedName("data") val data: MileageData,
    @SerializedName("errorCode") val errorCode: String,
    @SerializedName("isError") val isError: Boolean,
    @SerializedName("messageText")
    val messageText: Any,
    @SerializedName("messages") val messages: List<Any>,
    @SerializedName(value = "exception")
    val exception: Exception
)
