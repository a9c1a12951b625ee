/*
 * Request body whose one param string Gson writes under the param key.
 */
package com.alratec.vigilance.android.data.remote.model.agentlist

import com.google.gson.annotations.SerializedName

data class AgentListRequestModel(
    @SerializedName("param")
    val param: String
)
