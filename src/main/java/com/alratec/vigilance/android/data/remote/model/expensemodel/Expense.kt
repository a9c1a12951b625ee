/*
 * Holds one expense record that Gson fills from JSON, taking each property from the key named in
 * its SerializedName annotation, so renaming a property keeps the mapping but editing an
 * annotation string breaks it. The amount goes with its currency code and symbol, and unit goes
 * with an optional mileage rate.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any take whatever JSON value Gson finds, such as a string, number or nested
 * map.
 */
data class Expense(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("billingExpense")
    val billingExpense: String,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("currencySymbol")
    val currencySymbol: String,
    @SerializedName("expensesDate")
    val expensesDate: String,
    @SerializedName("matterNumber")
    val matterNumber: Any,
    @SerializedName("notes")
    val notes: String,
    @SerializedName("alratecAgentName")
    val alratecAgentName: Any,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("usrAgentAssignmentDetailId")
    val usrAgentAssignmentDetailId: Any,
    @SerializedName("usrAgentExpensesId")
    val usrAgentExpensesId: Int,
    @SerializedName("usrAssignmentDetailId")
    val usrAssignmentDetailId: Int,
    @SerializedName("usrCode")
    val usrCode: Any,
    @SerializedName("vendorAgentName")
    val vendorAgentName: Any,
    @SerializedName("vendorName")
    val vendorName: Any,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("mileageRate")
    val mileageRate: Float?
)
