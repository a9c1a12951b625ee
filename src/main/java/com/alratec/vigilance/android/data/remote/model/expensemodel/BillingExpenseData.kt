/*
 * Gson fills this model from a JSON expense record, matching each property to the key in its
 * SerializedName annotation. Properties typed Any take whatever JSON value arrives, as a map,
 * list, string, number or boolean, so callers must check its type.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

/**
 * The nullable notes, unit, currencySymbol and mileageRate properties accept null values. Amount
 * and distance are read as floating-point numbers, so 12 becomes 12.0.
 */
data class BillingExpenseData(
    @SerializedName("agentId")
    val agentId: Any,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("attachments")
    val attachments: List<ResponseAttachment>,
    @SerializedName("billingExpensesCode")
    val billingExpensesCode: String,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("expensesDate")
    val expensesDate: String,
    @SerializedName("isBillable")
    val isBillable: Boolean,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("alratecAgentId")
    val alratecAgentId: Int,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("usrAgentAssignmentDetailId")
    val usrAgentAssignmentDetailId: String?,
    @SerializedName("usrAgentExpensesId")
    val usrAgentExpensesId: Int,
    @SerializedName("usrAssignmentDetailId")
    val usrAssignmentDetailId: Int,
    @SerializedName("usrCode")
    val usrCode: String,
    @SerializedName("vendorId")
    val vendorId: Any,
    @SerializedName("currencySymbol")
    val currencySymbol: String?,
    @SerializedName("distance")
    val distance: Float,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("mileageRate")
    val mileageRate: Float?
)
