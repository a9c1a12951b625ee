/*
 * Gson target holding a list of Expense entries and a nullable totalHours figure.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

data class GetAgentExpensesData(
    @SerializedName("expenses")
    val expenses: List<Expense>,
    @SerializedName("totalHours")
    val totalHours: Double?
)
