/*
 * Wraps a list of ExpenseData records together with a totalCount and an errorMessage, mapped by
 * Gson through the same annotations.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

data class ExpenseDataList(
    @SerializedName("dataList")
    val dataList: List<ExpenseData>,
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("errorMessage")
    val errorMessage: String
)
