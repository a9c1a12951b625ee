/*
 * Holds the fields of an expense update as an immutable request body mapped by Gson, with each
 * property written under the JSON key in its SerializedName annotation, so renaming a Kotlin
 * property leaves the wire format unchanged.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

/**
 * Amount goes out as text while distance and mileageRate are floats, and
 * usrAgentAssignmentDetailId and mileageRate are the only fields that may be null.
 */
data class UpdateExpenseRequestModel(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("attachments")
    val attachments: List<Attachment>,
    @SerializedName("billingExpensesCode")
    val billingExpensesCode: String,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("expensesDate")
    val expensesDate: String,
    @SerializedName("notes")
    val notes: String,
    @SerializedName("usrAgentAssignmentDetailId")
    val usrAgentAssignmentDetailId: String?,
    @SerializedName("usrAgentExpensesId")
    val usrAgentExpensesId: Int,
    @SerializedName("usrAssignmentDetailId")
    val usrAssignmentDetailId: Int,
    @SerializedName("isBillable")
    val isBillable: Boolean,
    @SerializedName("agentId")
    val agentId: Int,
    @SerializedName("distance")
    val distance: Float,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("mileageRate")
    val mileageRate: Float?
)
