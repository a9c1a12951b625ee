/*
 * Gson model of a delete-expense request body carrying a loginId and an expense id.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

data class DeleteExpenseRequestModel(
    @SerializedName("loginId")
    val loginId: String,
    @SerializedName("id")
    val id: Int
)
