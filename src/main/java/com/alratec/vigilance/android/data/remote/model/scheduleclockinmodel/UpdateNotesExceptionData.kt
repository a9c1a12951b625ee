/*
 * Exception details decoded by Gson: message, source, stack trace text and inner exceptions.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

/**
 * Because innerException is List<Any>, Gson fills it with generic maps, lists or primitives rather
 * than typed objects.
 */
data class UpdateNotesExceptionData(
    @SerializedName("innerException")
    val innerException: List<Any>,

    @SerializedName("message")
    val message: String,

    @SerializedName("source")
    val source: String,

    @SerializedName("stackTrace")
    val stackTrace: String
)
