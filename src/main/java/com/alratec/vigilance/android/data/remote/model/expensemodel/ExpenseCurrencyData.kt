/*
 * Holds one currency option parsed from JSON, plus a selection flag.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

/**
 * isSelected has no annotation, so Gson matches it by field name.
 */
data class ExpenseCurrencyData(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("currencyId")
    val currencyId: Int,
    var isSelected: Boolean
)
