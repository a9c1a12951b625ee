/*
 * Gson envelope for the save-notes reply, with the same fields as the rounding clock-in reply but
 * typed to SaveNotesData and SaveNotesExceptionData.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class SaveNotesResponseModule(
    @SerializedName("data")
    val `data`: SaveNotesData,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("exception")
    val exception: SaveNotesExceptionData,
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("messageText")
    val messageText: Any,
    @SerializedName("messages")
    val messages: List<Any>
)
