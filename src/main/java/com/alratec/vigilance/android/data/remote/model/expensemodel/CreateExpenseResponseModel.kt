/*
 * Gson model of the whole create-expense response, wrapping CreateExpenseResponseData with error
 * fields and messages; the imported Exception is the clock-in model type, not kotlin.Exception.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.Exception

/**
 * messageText and messages are typed Any, so Gson fills them with generic values such as strings,
 * maps or lists.
 */
data class CreateExpenseResponseModel(
    @SerializedName("data")
    val `data`: CreateExpenseResponseData,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("messageText")
    val messageText: Any,
    @SerializedName("messages")
    val messages: List<Any>,
	@SerializedName("exception") val exception: Exception
)
