/*
 * Bundles the reference lists a client reads in one response: countries, time zones, expense and
 * incident categories, and currencies.
 */
package com.alratec.vigilance.android.data.remote.model.agentinfo

import com.google.gson.annotations.SerializedName
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpenseCurrencyData
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpensesCodeData

/**
 * Expense categories and currencies reuse the expensemodel types rather than agentinfo ones.
 */
data class LookupsInfo(
    @SerializedName("country") val country: List<Country>,
    @SerializedName("timeZone") val timeZone: List<TimeZone>,
    @SerializedName("expenseCategory") val expenseCategory: List<ExpensesCodeData>,
    @SerializedName("incidentCategory") val incidentCategory: List<IncidentCategory>,
    @SerializedName("currency") val currency: List<ExpenseCurrencyData>

    )
