/*
 * A severity entry with id, description and code, Java-serializable.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class Severity(val masterValueId: Int,
                    val description: String,
                    val refCode: String):Serializable
