package com.alratec.vigilance.android.data.remote.model.twilio

import com.google.gson.annotations.SerializedName

/**
 * Asks for a chat access token: the schedule's USR code, whose conversation is joined, and the
 * participant identity "<name> (<login id>)".
 */
data class TwilioRequestModel(
    @SerializedName("usrCode")
    val usrCode: String?,
    @SerializedName("identity")
    val identity: String
)
