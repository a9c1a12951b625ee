package com.alratec.vigilance.android.data.remote.model.notifications

import com.google.gson.annotations.SerializedName

/**
 * agentId is a String here, unlike the Int alratecAgentId in the location request.
 */
data class NotificationsRequestModel(@SerializedName("agentId")
                                        val agentId: String,
                                        @SerializedName("isAlratecAgent")
                                        val isAlratecAgent: Boolean)
