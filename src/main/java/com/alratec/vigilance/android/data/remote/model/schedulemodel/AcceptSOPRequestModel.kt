/*
 * Request body whose single string is sent under the JSON key Param.
 */
package com.alratec.vigilance.android.data.remote.model.schedulemodel

import com.google.gson.annotations.SerializedName

data class AcceptSOPRequestModel(
    @SerializedName("Param")
    val param : String

    )
