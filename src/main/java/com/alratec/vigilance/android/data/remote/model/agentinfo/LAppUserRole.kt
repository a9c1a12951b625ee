/*
 * Gson fills this immutable value from a JSON role record, binding each property to its exact JSON
 * key.
 */
package com.alratec.vigilance.android.data.remote.model.agentinfo

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null, and createDate stays an unparsed string.
 */
data class LAppUserRole (
    @SerializedName("appUserRoleId")
    val appUserRoleId: Int,
    @SerializedName("appRoleId")
    val appRoleId: Int,
    @SerializedName("roleName")
    val roleName: String,
    @SerializedName("roleCd")
    val roleCd: String,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("createLoginId")
    val createLoginId: String,
    @SerializedName("module")
    val module: String
)
