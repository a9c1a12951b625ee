/*
 * Pairs an endpoint's name with its URL as one serializable value.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class EndPointDetail(
    val endPointName: String,
    val endPointUrl: String,
) : Serializable
