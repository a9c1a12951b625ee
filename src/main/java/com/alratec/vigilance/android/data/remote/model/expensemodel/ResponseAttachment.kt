/*
 * Gson model of an expense attachment's file name, size and units, plus the ids linking it to its
 * expense.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

/**
 * The byte size is typed String, while the kilobyte and megabyte sizes are Any, so Gson yields
 * whatever JSON type arrives, such as a Double for a number.
 */
data class ResponseAttachment(
    @SerializedName("fileName") val fileName: String,
    @SerializedName("fileSizeInBytes") val fileSizeInBytes: String,
    @SerializedName("fileSizeInKiloBytes") val fileSizeInKiloBytes: Any,
    @SerializedName("fileSizeInMegaBytes") val fileSizeInMegaBytes: Any,
    @SerializedName("units") val units: String,
    @SerializedName("usrAgentExpensesAttachementId") val usrAgentExpensesAttachementId: Int,
    @SerializedName("usrAgentExpensesId") val usrAgentExpensesId: Int
)
