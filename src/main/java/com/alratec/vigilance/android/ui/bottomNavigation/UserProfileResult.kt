package com.alratec.vigilance.android.ui.bottomNavigation

import com.alratec.vigilance.android.data.remote.model.UserProfileModel

/**
 * User profile result : success (profile details) or error code.
 */
data class UserProfileResult(
    val success: UserProfileModel? = null,
    val error: Int? = null
)
