/*
 * Holds an error object that Gson fills from the JSON keys named in each annotation.
 */
package com.alratec.vigilance.android.data.remote.model.locationdetails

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
