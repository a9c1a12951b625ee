/*
 * Carries one alert's full detail with its classification objects and location list, and
 * Serializable lets the whole instance pass through Java serialization.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

/**
 * Each nested value, including the List<Any> elements, must also be serializable, or serializing
 * an instance fails at runtime.
 */
data class DetailResult(
    val alertsId: Int,
    val vigilanceAlertsId: Int,
    val title: String?,
    val updateDate: String?,
    val description: String?,
    val source: String?,
    val signature: String?,
    val category: Category,
    val certainity: Certainity,
    val severity: Severity,
    val urgency: Urgency,
    val language: Language,
    val channel: Language?,
    val type: List<Any>,
    val isSafeture: Boolean,
    val isVigilance: Boolean,
    val countries:List<Any>,
   val tVigilanceAlertsLocation:List<TVigilanceAlertsLocation>
) : Serializable
