/*
 * Builds the JSON body that accepts or declines one user assignment detail.
 */
package com.alratec.vigilance.android.data.remote.model.notifications

import com.google.gson.annotations.SerializedName

/**
 * It uses the same usrAssignmentDetailId key as the detail request.
 */
data class UpdateUsrAssignmentDetailRequestModel(@SerializedName("usrAssignmentDetailId")val usrAssignmentDetailId: Int,
                                                 @SerializedName("isAccept")val isAccept: Boolean,
                                                 @SerializedName("loginId")val loginId: String)
