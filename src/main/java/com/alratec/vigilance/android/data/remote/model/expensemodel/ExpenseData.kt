/*
 * Holds one expense record that Gson builds from JSON, filling each property from the key named in
 * its SerializedName annotation. Renaming a Kotlin property therefore keeps the mapping, but
 * changing an annotation string does not. Gson sets the fields reflectively, so a key missing from
 * the payload can leave a non-null-typed property null; only mileageRate declares that
 * possibility.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

/**
 * The three Any-typed name fields accept any JSON shape: Gson turns a string into String, a number
 * into Double and an object into a map.
 */
data class ExpenseData(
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
    val matterNumber: String,
    @SerializedName("notes")
    val notes: String,
    @SerializedName("alratecAgentName")
    val alratecAgentName: Any,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("usrAgentAssignmentDetailId")
    val usrAgentAssignmentDetailId: Int,
    @SerializedName("usrAgentExpensesId")
    val usrAgentExpensesId: Int,
    @SerializedName("usrAssignmentDetailId")
    val usrAssignmentDetailId: Int,
    @SerializedName("usrCode")
    val usrCode: String,
    @SerializedName("vendorAgentName")
    val vendorAgentName: Any,
    @SerializedName("vendorName")
    val vendorName: Any,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("mileageRate")
    val mileageRate: Float?
)
