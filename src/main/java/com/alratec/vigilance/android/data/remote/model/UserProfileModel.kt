/*
 * A Serializable user profile with SOS state and four FilterModel lists; only isActiveSOS is a
 * var, so SOS status can change in place while everything else stays fixed.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class UserProfileModel(
    val loginId: String,
    val role: String?,
    val imageUrl: String?,
    val name: String?,
    val userId: Int,
    val firstName: String?,
    val lastName: String?,
    val activateInSeconds: Int,
    var isActiveSOS: Boolean,
    val sosRaisedDate: String?,
    val alreadyLogedIn: Boolean,
    val categoryList: List<FilterModel>,
    val severityList: List<FilterModel>,
    val certainityList: List<FilterModel>,
    val urgencyList: List<FilterModel>,
    val disclaimerId: Int
): Serializable
