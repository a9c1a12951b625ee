/*
 * Holds either a successful ConfigData result or an integer error value.
 */
package com.alratec.vigilance.android.ui.splash

import com.alratec.vigilance.android.data.remote.model.ConfigData

data class LoginConfigResult(
    val success: ConfigData? = null,
    val error: Int? = null
)
