/*
 * Holds four non-null strings, a friendly name and a resource name for the conversation and for
 * the participant, which Gson writes under JSON keys matching the property names.
 */
package com.alratec.vigilance.android.data.remote.model.twilio

import com.google.gson.annotations.SerializedName

data class JoinConversationRequestModel(

    @SerializedName("conversationFriendlyName")
    val conversationFriendlyName:String,
    @SerializedName("conversationResourceName")
    val conversationResourceName:String,
    @SerializedName("participantFriendlyName")
    val participantFriendlyName:String,
    @SerializedName("participantResourceName")
    val participantResourceName:String
)
