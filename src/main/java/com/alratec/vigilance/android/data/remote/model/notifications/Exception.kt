/*
 * Mirrors the exception object that a server reply may carry, with Gson mapping its message,
 * source, stack trace and inner exceptions.
 */
package com.alratec.vigilance.android.data.remote.model.notifications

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
