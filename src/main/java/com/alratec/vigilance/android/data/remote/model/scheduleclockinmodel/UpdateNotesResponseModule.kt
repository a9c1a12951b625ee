/*
 * Gson fills this from a JSON reply that carries an UpdateNotesData payload, an isError flag with
 * errorCode, an exception object and message fields; messageText and messages are typed Any.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class UpdateNotesResponseModule(
    @SerializedName("data")
    val `data`: UpdateNotesData,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("exception")
    val exception: UpdateNotesExceptionData,
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("messageText")
    val messageText: Any,
    @SerializedName("messages")
    val messages: List<Any>
)
