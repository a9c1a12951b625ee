/*
 * Response envelope around one expense document: data carries the payload, while isError,
 * errorCode, messageText, messages and exception report the outcome, with the exception model
 * taken from the schedule clock-in package.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.Exception

data class ExpenseDocumentResponseModel(
    @SerializedName("data")
    val `data`: ExpenseDocumentData,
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
