/*
 * Holds a notifications API reply that Gson fills from JSON: an error flag and code, notification
 * entries, and message text.
 */
package com.alratec.vigilance.android.data.remote.model.notifications

import com.google.gson.annotations.SerializedName

data class NotificationsResponseModel(

	@field:SerializedName("isError")
	val isError: Boolean,

	@field:SerializedName("errorCode")
	val errorCode: String,

	@field:SerializedName("data")
	val data: List<NotificationData>,

	@field:SerializedName("messageText")
	val messageText: String,

	@field:SerializedName("messages")
	val messages: List<String>,

	@field:SerializedName("exception")
	val exception: Exception
)
