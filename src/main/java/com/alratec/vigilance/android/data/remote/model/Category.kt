/*
 * Holds one master value record as a read-only, Java-serializable data class.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class Category(
    val masterValueId: Int,
    val description: String,
    val refCode: String
) : Serializable
