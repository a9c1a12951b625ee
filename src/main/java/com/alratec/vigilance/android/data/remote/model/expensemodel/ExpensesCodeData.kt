/*
 * Gson model for one billing expense code, pairing its id, code text and type with whether an
 * expense under it needs an attachment.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

data class ExpensesCodeData(
    @SerializedName("billingExpensesCode")
    val billingExpensesCode: String,
    @SerializedName("billingExpensesId")
    val billingExpensesId: Int,
    @SerializedName("billingExpensesType")
    val billingExpensesType: String,
    @SerializedName("isAttachmentRequired")
    val isAttachmentRequired: Boolean
)
