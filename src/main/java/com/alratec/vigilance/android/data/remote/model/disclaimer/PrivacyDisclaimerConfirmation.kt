/*
 * Holds the single id that Gson reads from the data field of a confirmation reply.
 */
package com.alratec.vigilance.android.data.remote.model.disclaimer

import com.google.gson.annotations.SerializedName

data class PrivacyDisclaimerConfirmation(
    @SerializedName("id") val id: Int
)
