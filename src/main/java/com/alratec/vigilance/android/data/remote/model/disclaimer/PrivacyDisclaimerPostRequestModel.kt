/*
 * Request body that carries only a disclaimer id, sent under the key "Id".
 */
package com.alratec.vigilance.android.data.remote.model.disclaimer

import com.google.gson.annotations.SerializedName

data class PrivacyDisclaimerPostRequestModel(
    @SerializedName("Id") val disclaimerId: Int
)
