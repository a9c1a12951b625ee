/*
 * Holds error details that Gson reads from JSON: message, source, stack trace text and an untyped
 * inner error.
 */
package com.alratec.vigilance.android.data.remote.model.documentmodel

import com.google.gson.annotations.SerializedName

/**
 * A plain data holder, not a Throwable, so it cannot be thrown.
 */
data class Exception(
        @SerializedName("innerException")
        val innerException: Any,
        @SerializedName("message")
        val message: String,
        @SerializedName("source")
        val source: String,
        @SerializedName("stackTrace")
        val stackTrace: String
)
