/*
 * Carries either a detail result or an integer error, both null by default.
 */
package com.alratec.vigilance.android.data.remote.model

data class AlertDetailResult(
        val success: DetailResult? = null,
        val error: Int? = null
)
