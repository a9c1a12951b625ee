/*
 * Exception details that Gson maps from a JSON reply: message, source, the stack trace as one
 * string, and inner exceptions.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class Exception(
    @SerializedName("innerException")
    val innerException: List<Any>,

    @SerializedName("message")
    val message: String,

    @SerializedName("source")
    val source: String,

    @SerializedName("stackTrace")
    val stackTrace: String
)
