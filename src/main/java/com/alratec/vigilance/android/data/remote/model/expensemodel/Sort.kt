/*
 * Gson request fragment naming a sort field and its direction as plain strings.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

data class Sort(
    @SerializedName("direction") val direction: String,
    @SerializedName("field") val field: String
)
