/*
 * Gson maps one participant of a Twilio conversation: its resource name and SID, display name,
 * join and leave times, and audit stamps.
 */
package com.alratec.vigilance.android.data.remote.model.twilio

import com.google.gson.annotations.SerializedName

/**
 * Times stay raw strings, and left, updateDate and updateLoginId are typed Any, so callers get
 * whatever Gson builds for them.
 */
data class Data (

	@SerializedName("createDate") val createDate : String,
	@SerializedName("createLoginId") val createLoginId : String,
	@SerializedName("isDeleted") val isDeleted : Boolean,
	@SerializedName("joined") val joined : String,
	@SerializedName("left") val left : Any,
	@SerializedName("participantFriendlyName") val participantFriendlyName : String,
	@SerializedName("participantResourceName") val participantResourceName : String,
	@SerializedName("participantResourceSid") val participantResourceSid : String,
	@SerializedName("twilioConversationId") val twilioConversationId : Int,
	@SerializedName("twilioConversationParticipantId") val twilioConversationParticipantId : Int,
	@SerializedName("updateDate") val updateDate : Any,
	@SerializedName("updateLoginId") val updateLoginId : Any
)
