/*
 * Gson maps each JSON key of one privacy disclaimer record onto a property, carrying its id, text,
 * active flag and creation details.
 */
package com.alratec.vigilance.android.data.remote.model.disclaimer

import com.google.gson.annotations.SerializedName

data class PrivacyDisclaimer(
    @SerializedName("disclaimerId") val disclaimerId: Int,
    @SerializedName("disclaimerText") val disclaimerText: String,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("createDate") val createDate: String,
    @SerializedName("createLoginId") val createLoginId: String
)
