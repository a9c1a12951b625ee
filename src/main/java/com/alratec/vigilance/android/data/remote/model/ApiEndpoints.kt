/*
 * Groups an API's base URL with its endpoint details, and can be passed through Java
 * serialization.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class ApiEndpoints(
    val apiName: String, val baseUrl: String, val endpoints: List<EndPointDetail>
) : Serializable
