/*
 * Gson maps this sort order, a field name and a direction, as plain strings.
 */
package com.alratec.vigilance.android.data.remote.model.schedulemodel

import com.google.gson.annotations.SerializedName

data class Sort (

    @SerializedName("direction") val direction : String,
    @SerializedName("field") val field : String
)
