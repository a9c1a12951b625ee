/*
 * Wraps one time-entry identifier, a string, that Gson writes under JSON key id.
 */
package com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel

import com.google.gson.annotations.SerializedName

data class AgentTimeEntryNotesRequestModel(
    @SerializedName("id")
    val usrAgentTimeEntryId: String
)
