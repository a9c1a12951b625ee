/*
 * Gson request body for a mileage lookup; the agent flag goes out under the key isAlratecAGent, so
 * renaming the property leaves the wire name unchanged.
 */
package com.alratec.vigilance.android.data.remote.model.expensemodel

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, a null usrAgentAssignmentDetailId is left out of the serialized
 * body.
 */
data class GetMileageRequestModel(
    @SerializedName("isAlratecAGent") val isAlratecAgent: Boolean,
    @SerializedName("usrAgentAssignmentDetailId") val usrAgentAssignmentDetailId: Int?,
    @SerializedName("usrAssignmentDetailId") val usrAssignmentDetailId: Int
)
