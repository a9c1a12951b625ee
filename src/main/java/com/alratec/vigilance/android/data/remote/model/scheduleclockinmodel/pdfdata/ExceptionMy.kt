/*
 * Holds error details parsed by Gson: message, source and stack trace as strings, and
 * innerException as a list of untyped items.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.pdfdata

import com.google.gson.annotations.SerializedName

data class ExceptionMy(
    @SerializedName("innerException")
    val innerException: List<Any>,
    @SerializedName("message")
    val message: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("stackTrace")
    val stackTrace: String
)
