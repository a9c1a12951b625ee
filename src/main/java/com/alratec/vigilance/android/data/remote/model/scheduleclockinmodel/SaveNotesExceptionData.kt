/*
 * Gson model of server exception details: stackTrace arrives as a single string, while
 * innerException is an untyped JSON list.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class SaveNotesExceptionData(
    @SerializedName("innerException")
    val innerException: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("stackTrace")
    val stackTrace: String
)
