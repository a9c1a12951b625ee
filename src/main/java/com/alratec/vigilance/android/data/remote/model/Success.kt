package com.alratec.vigilance.android.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Payload of a sign-out response. Callers only test it for null: any JSON object counts as a
 * completed sign-out.
 */
data class Success(
    @SerializedName("isSuccess")
    val isSuccess: Boolean
)
