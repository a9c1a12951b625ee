/*
 * Holds the Gson-parsed reply to a location details request: the LocationDetails payload together
 * with an error code, an error flag, an exception object and message fields.
 */
package com.alratec.vigilance.android.data.remote.model.locationdetails

import com.google.gson.annotations.SerializedName

data class LocationDetailsResponseModel(
    @SerializedName("data")
    val data: LocationDetails,
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("exception")
    val exception: Exception,
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("messageText")
    val messageText: Any,
    @SerializedName("messages")
    val messages: List<Any>
)
