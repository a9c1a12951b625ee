/*
 * Describes one language by id, description and reference code; Serializable so it can be passed
 * whole.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class Language(
    val masterValueId: Int,
    val description: String,
    val refCode: String
) : Serializable
