/*
 * Gson turns these five fields into a JSON request body for one service request's details.
 */
package com.alratec.vigilance.android.data.remote.model.notifications

import com.google.gson.annotations.SerializedName

/**
 * Each property keeps the exact JSON key given in its SerializedName, so renaming a Kotlin
 * property leaves the wire format unchanged.
 */
data class ServiceRequestDetailRequestModel(@SerializedName("serviceCode")val serviceCode: String,
                                            @SerializedName("alratecAgentId")val alratecAgentId: Int,
                                            @SerializedName("vendorId")val vendorId: Int,
                                            @SerializedName("loginId")val loginId: String,
                                            @SerializedName("usrAssignmentDetailId")val usrAssignmentDetailId: Int)
