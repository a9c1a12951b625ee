/*
 * Holds one user's login details as decoded by Gson from JSON. Each property is bound to the JSON
 * key named in its SerializedName annotation, so renaming a property leaves the JSON format
 * unchanged. The record carries identity, role, country, an IP range, role and supplier lists,
 * flags and an access token.
 */
package com.alratec.vigilance.android.data.remote.model.agentinfo

import com.google.gson.annotations.SerializedName

/**
 * Gson can fill these properties without calling this constructor, so a key absent from the JSON
 * may leave a String or List property null, and an Int or Boolean at 0 or false, despite the
 * non-null types.
 */
data class LogLoginDetail(

    @SerializedName("userName")
    val userName: String,

    @SerializedName("loginId")
    val loginId: String,

    @SerializedName("firstName")
    val firstName: String,

    @SerializedName("lastName")
    val lastName: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("role")
    val role: String,

    @SerializedName("accessToken")
    val accessToken: String,

    @SerializedName("roleCode")
    val roleCode: String,

    @SerializedName("countryName")
    val countryName: String,

    @SerializedName("startingIp")
    val startingIp: String,

    @SerializedName("endingIp")
    val endingIp: String,

    @SerializedName("isAlreadyLogedIn")
    val isAlreadyLogedIn: Boolean,

    @SerializedName("module")
    val module: String,

    @SerializedName("manager")
    val manager: String,

    @SerializedName("userTypeCode")
    val userTypeCode: String,

    @SerializedName("userId")
    val userId: Int,

    @SerializedName("userStatusId")
    val userStatusId: Int,

    @SerializedName("countryId")
    val countryId: Int,

    @SerializedName("isInValidIPRange")
    val isInValidIPRange: Boolean,

    @SerializedName("lAppUserRole")
    val lAppUserRole: List<LAppUserRole>,

    @SerializedName("tUserSupplier")
    val tUserSupplier: List<TUserSupplier>,

    @SerializedName("isAllSuppliersSelected")
    val isAllSuppliersSelected: Boolean,

    @SerializedName("vendorAgentId")
    val vendorAgentId: Int,

    @SerializedName("userMode")
    val userMode: String
)
