/*
 * Gson maps a JSON attachment object to a file name, a file path and the expense id it belongs to.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

data class Attachment(
        @SerializedName("fileName")
        val fileName: String,
        @SerializedName("filePath")
        val filePath: String,
        @SerializedName("usrAgentExpensesId")
        val usrAgentExpensesId: Int
)
