/*
 * Gson model for the body of a create-expense request; each property is written under the JSON key
 * in its @SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

/**
 * Only usrAgentAssignmentDetailId and mileageRate accept null, and a default Gson instance leaves
 * null fields out of the JSON instead of writing null.
 */
data class CreateExpenseRequestModel(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("attachments")
    val attachments: List<Any>,
    @SerializedName("billingExpensesCode")
    val billingExpensesCode: String,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("expensesDate")
    val expensesDate: String,
    @SerializedName("notes")
    val notes: String,
    @SerializedName("usrAgentAssignmentDetailId")
    val usrAgentAssignmentDetailId: Int?,
    @SerializedName("usrAssignmentDetailId")
    val usrAssignmentDetailId: Int,
	@SerializedName("distance")
	val distance: Float,
	@SerializedName("isBillable")
	val isBillable: Boolean,
	@SerializedName("unit")
	val unit: String,
	@SerializedName("mileageRate")
	val mileageRate: Float?
)
