/*
 * Holds the update reply's payload: the JSON id and count integers.
 */
package com.alratec.vigilance.android.data.remote.model.notifications

import com.google.gson.annotations.SerializedName

data class UpdateUsrAssignmentResponseData(@SerializedName("id")val id: Int, @SerializedName("count")val count: Int)
