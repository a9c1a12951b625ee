/*
 * Holds the single numeric id returned inside an SOS response.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class SOSResultModel(val id:Int):Serializable
