/*
 * Has the same shape as Category: one read-only, Java-serializable master value record.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class Certainity(
    val masterValueId: Int,
    val description: String,
    val refCode: String
) : Serializable
