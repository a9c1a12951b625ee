/*
 * Holds the agent, service code, assignment detail and vendor ids that Gson writes as the JSON
 * body of a location details request.
 */
package com.alratec.vigilance.android.data.remote.model.locationdetails

import com.google.gson.annotations.SerializedName

data class LocationDetailsRequestModel(
    @SerializedName("alratecAgentId")
    val alratecAgentId: Int,
    @SerializedName("serviceCode")
    val serviceCode: String,
    @SerializedName("usrAssignmentDetailId")
    val usrAssignmentDetailId: String,
    @SerializedName("VendorId")
    val vendorId: Int
)
