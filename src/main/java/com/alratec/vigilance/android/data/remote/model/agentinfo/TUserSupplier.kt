/*
 * Gson-decoded record tying a user id to one supplier by id and code, with a flag for all
 * suppliers selected.
 */
package com.alratec.vigilance.android.data.remote.model.agentinfo

import com.google.gson.annotations.SerializedName

/**
 * createDate stays raw text, with no date parsing here.
 */
data class TUserSupplier(
    @SerializedName("userSupplierId") val userSupplierId: Int,
    @SerializedName("userId") val userId: Int,
    @SerializedName("supplierCode") val supplierCode: String,
    @SerializedName("supplierId") val supplierId: Int,
    @SerializedName("createDate") val createDate: String,
    @SerializedName("createLoginId") val createLoginId: String,
    @SerializedName("isAllSuppliersSelected") val isAllSuppliersSelected: Boolean
)
