/*
 * Describes one notification entry as parsed by Gson: the assignment it concerns, its service type
 * and services, its start, end and request dates, its status as an id, text and code, and whether
 * it is new or accepted.
 */
package com.alratec.vigilance.android.data.remote.model.notifications

import com.google.gson.annotations.SerializedName

/**
 * usrAssignmentDetailId is an Int here, while LocationDetailsRequestModel takes it as a String, so
 * it must be converted before that request is built. The dates stay plain strings, and this class
 * does not parse them.
 */
data class NotificationData(@SerializedName("usrAssignmentDetailId")
                            val usrAssignmentDetailId: Int,
                            @SerializedName("serviceType")
                            val serviceType: String,
                            @SerializedName("services")
                            val services: String,
                            @SerializedName("assignmentStartDate")
                            val assignmentStartDate: String,
                            @SerializedName("assignmentEndDate")
                            val assignmentEndDate: String,
                            @SerializedName("requestDate")
                            val requestDate: String,
                            @SerializedName("serviceTypeId")
                            val serviceTypeId: Int,
                            @SerializedName("statusId")
                            val statusId: Int,
                            @SerializedName("status")
                            val status: String,
                            @SerializedName("statusCode")
                            val statusCode: String,
                            @SerializedName("isNew")
                            val isNew: Boolean,
                            @SerializedName("isAccepted")
                            val isAccepted: Boolean)
