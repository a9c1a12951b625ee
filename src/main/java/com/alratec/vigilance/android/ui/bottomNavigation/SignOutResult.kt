package com.alratec.vigilance.android.ui.bottomNavigation

import com.alratec.vigilance.android.data.remote.model.Success

/**
 * Sign-out result : success data or error code.
 */
class SignOutResult(
    val success: Success? = null,
    val error: Int? = null
)
