/*
 * Holds the Gson-parsed reply to a notes request: the notes under data, plus the error flag, error
 * code and messages.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the Any-typed messageText and messages with its generic maps, lists, strings or
 * numbers.
 */
data class GetNotesResponseModule(
    @SerializedName("data")
    val data: NotesDataList,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("exception")
    val exception: GetNotesExceptionData,
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("messageText")
    val messageText: Any,
    @SerializedName("messages")
    val messages: List<Any>
)
