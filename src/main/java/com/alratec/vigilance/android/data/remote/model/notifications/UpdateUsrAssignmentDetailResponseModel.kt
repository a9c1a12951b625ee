/*
 * Models the reply to an assignment update, with the same envelope keys as the detail reply but an
 * UpdateUsrAssignmentResponseData payload.
 */
package com.alratec.vigilance.android.data.remote.model.notifications

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its non-null property null, so reads of data can throw.
 */
data class UpdateUsrAssignmentDetailResponseModel(@SerializedName("isError")val isError: Boolean,
                                                  @SerializedName("errorCode")val errorCode: String,
                                                  @SerializedName("data")val data: UpdateUsrAssignmentResponseData,
                                                  @SerializedName("messageText")val messageText: String,
                                                  @SerializedName("messages")val messages: List<String>,
                                                  @SerializedName("exception")val exception: Exception)
