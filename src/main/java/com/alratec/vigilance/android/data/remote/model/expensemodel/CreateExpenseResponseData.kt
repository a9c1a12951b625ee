/*
 * Gson model of a create-expense response's data payload, holding an id and a count.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

data class CreateExpenseResponseData(
    @SerializedName("count")
    val count: Int,
    @SerializedName("id")
    val id: Int
)
