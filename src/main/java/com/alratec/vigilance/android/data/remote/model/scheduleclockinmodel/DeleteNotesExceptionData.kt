/*
 * Error details for a delete-notes reply, which Gson fills from the exception field of
 * DeleteNotesResponseModule by matching each SerializedName key.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class DeleteNotesExceptionData(

    @SerializedName("innerException")
    val innerException: List<Any>,

    @SerializedName("message")
    val message: String,

    @SerializedName("source")
    val source: String,


    @SerializedName("stackTrace")
    val stackTrace: String
)
