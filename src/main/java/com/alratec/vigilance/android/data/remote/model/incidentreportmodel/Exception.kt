/*
 * Mirrors a JSON exception object; each field is typed Any, so Gson stores whatever value arrives,
 * such as a string, map or list.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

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
