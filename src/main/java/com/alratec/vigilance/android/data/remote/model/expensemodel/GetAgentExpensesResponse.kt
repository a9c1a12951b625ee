/*
 * Gson maps a whole reply envelope onto this class: the payload under data, with errorCode, the
 * isError flag, two message fields and an exception object alongside it.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.Exception

/**
 * Exception here is the imported scheduleclockinmodel type, not kotlin.Exception.
 */
data class GetAgentExpensesResponse(
    @SerializedName("data")
    val `data`: GetAgentExpensesData,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("messageText")
    val messageText: Any,
    @SerializedName("messages")
    val messages: List<Any>,
    @SerializedName("exception")
    val exception: Exception
)
