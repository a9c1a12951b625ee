package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.Exception

/**
 * Response model for fetching a single expense by id
 */
data class GetExpenseByIdResponseModel(
    @SerializedName("data")
    val `data`: BillingExpenseData,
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
