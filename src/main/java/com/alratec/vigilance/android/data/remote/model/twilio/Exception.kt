/*
 * Gson maps an error description: inner exception, message, source and stack trace, each typed
 * Any.
 */
package com.alratec.vigilance.android.data.remote.model.twilio

import com.google.gson.annotations.SerializedName

data class Exception (

	@SerializedName("innerException") val innerException : Any,
	@SerializedName("message") val message : Any,
	@SerializedName("source") val source : Any,
	@SerializedName("stackTrace") val stackTrace : Any
)
