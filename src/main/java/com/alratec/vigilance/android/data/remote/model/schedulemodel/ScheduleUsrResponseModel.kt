/*
 * Gson fills this from a response envelope: a payload, error flag and code, exception, and
 * messages.
 */
package com.alratec.vigilance.android.data.remote.model.schedulemodel

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any hold whatever Gson builds from their JSON, so callers must cast them.
 */
data class ScheduleUsrResponseModel (

	@SerializedName("data") val data : Data,
	@SerializedName("errorCode") val errorCode : String,
	@SerializedName("exception") val exception : Exception,
	@SerializedName("isError") val isError : Boolean,
	@SerializedName("messageText") val messageText : Any,
	@SerializedName("messages") val messages : List<Any>
)
