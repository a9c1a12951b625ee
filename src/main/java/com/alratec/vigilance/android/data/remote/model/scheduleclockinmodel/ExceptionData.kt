/*
 * Gson-mapped exception details with the same four JSON keys as Exception, where inner exceptions
 * stay untyped values.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class ExceptionData(


    @SerializedName("innerException")
    val innerException: List<Any>,


    @SerializedName("message")
    val message: String,


    @SerializedName("source")
    val source: String,


    @SerializedName("stackTrace")
    val stackTrace: String
)
