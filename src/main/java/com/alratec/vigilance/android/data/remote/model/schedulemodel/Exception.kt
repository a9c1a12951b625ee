/*
 * Mirrors an error object in JSON. Each field is Any, so Gson keeps whatever string, number, map
 * or list arrives.
 */
package com.alratec.vigilance.android.data.remote.model.schedulemodel

import com.google.gson.annotations.SerializedName

data class Exception(
    @SerializedName("innerException")
    val innerException: Any,
    @SerializedName("message")
    val message: Any,
    @SerializedName("source")
    val source: Any,
    @SerializedName("stackTrace")
    val stackTrace: Any
)
