/*
 * Describes one login attempt for Gson to write as JSON: login and user names, last access, device
 * type and identifier, comment and attempted IP, each under its SerializedName key.
 */
package com.alratec.vigilance.android.data.remote.model.agentinfo

import com.google.gson.annotations.SerializedName

data class LogLoginDetailsRequestModel(
    @SerializedName("loginId") val loginId: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("lastAccessed") val lastAccessed: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("deviceIdentifier") val deviceIdentifier: String,
    @SerializedName("comment") val comment: String,
    @SerializedName("attemptedIP") val attemptedIP: String
)
