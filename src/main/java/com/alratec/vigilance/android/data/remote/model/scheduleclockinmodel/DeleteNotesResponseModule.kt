/*
 * Gson envelope for a delete-notes reply, holding the result data, an isError flag, an error code,
 * exception details and messages.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * messageText and messages are typed Any, so Gson fills them with generic maps, lists, strings or
 * numbers.
 */
data class DeleteNotesResponseModule(

    @SerializedName("data")
    val data: DeleteNotesData,

    @SerializedName("errorCode")
    val errorCode: String,

    @SerializedName("exception")
    val exception: DeleteNotesExceptionData,

    @SerializedName("isError")
    val isError: Boolean,

    @SerializedName("messageText")
    val messageText: Any,

    @SerializedName("messages")
    val messages: List<Any>
)
