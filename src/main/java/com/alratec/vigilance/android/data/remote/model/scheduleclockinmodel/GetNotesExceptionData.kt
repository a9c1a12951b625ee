/*
 * Exception details that Gson reads for a get-notes reply; innerException is a List<Any>, so its
 * entries arrive as generic maps or values.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class GetNotesExceptionData(
    @SerializedName("innerException")
    val innerException: List<Any>,

    @SerializedName("message")
    val message: String,

    @SerializedName("source")
    val source: String,

    @SerializedName("stackTrace")
    val stackTrace: String
)
