/*
 * Request body for fetching an agent's expense draft.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings, a null usrAgentAssignmentDetailId is left out of the JSON rather
 * than sent as null.
 */
data class GetAgentDraftRequestModel(
    @SerializedName("agentId")
    val agentId: Int,
    @SerializedName("isAlratecAgent")
    val isAlratecAgent: Boolean,
    @SerializedName("loginId")
    val loginId: String,
    @SerializedName("usrAgentAssignmentDetailId")
    val usrAgentAssignmentDetailId: Int?,
    @SerializedName("usrAssignmentDetailId")
    val usrAssignmentDetailId: Int
)
