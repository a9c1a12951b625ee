/*
 * A Serializable urgency option; data-class equality compares the id, description and refCode
 * together.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class Urgency (
    val masterValueId: Int,
    val description: String,
    val refCode: String
): Serializable
