/*
 * Bundles the API endpoint groups with the login settings into one Java-serializable configuration
 * object.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class ConfigData(
    val apiEndpoints: List<ApiEndpoints>, val loginConfig: LoginConfigDetail
) : Serializable
