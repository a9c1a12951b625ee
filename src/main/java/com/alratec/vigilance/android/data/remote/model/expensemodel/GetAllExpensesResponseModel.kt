/*
 * Gson reads a reply envelope here whose data field is an ExpenseDataList, alongside errorCode,
 * the isError flag, message fields and an exception object.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.Exception

/**
 * messageText and messages are typed Any, so Gson fills them with whatever JSON shape arrives,
 * such as strings, numbers or maps.
 */
data class GetAllExpensesResponseModel(
    @SerializedName("data")
    val `data`: ExpenseDataList,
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
