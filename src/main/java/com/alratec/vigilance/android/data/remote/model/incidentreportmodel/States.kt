/*
 * One entry in that state list, pairing the state's id, code and name with the id and code of its
 * country.
 */
package com.alratec.vigilance.android.data.remote.model.incidentreportmodel

import com.google.gson.annotations.SerializedName

data class States(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("countryId")
    val countryId: Int,
    @SerializedName("stateCode")
    val stateCode: String,
    @SerializedName("stateId")
    val stateId: Int,
    @SerializedName("stateName")
    val stateName: String
)
