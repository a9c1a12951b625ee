/*
 * Gson request body holding one integer identifier, written as JSON key id.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class ClockEntryRequest(
    @SerializedName("id")
    val id: Int
)
