/*
 * Represents a selectable filter option, and because selected is a constructor var, toggling it
 * changes equals and hashCode.
 */
package com.alratec.vigilance.android.data.remote.model

import java.io.Serializable

data class FilterModel(
    val masterValueId: Int,
    val description: String,
    val refCode: String,
    var selected:Boolean=false
) : Serializable {
    /**
     * Any display built on toString, such as a default ArrayAdapter, shows only the description.
     */
    override fun toString(): String {
        return description
    }
}
