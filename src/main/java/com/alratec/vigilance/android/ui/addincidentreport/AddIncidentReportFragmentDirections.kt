/*
 * Builds the navigation actions that leave the incident report screen: one to the attachments
 * screen with no arguments, and one to the location address screen carrying a LatLng. The
 * companion functions are the entry points. The private action class only exists to pack the
 * LatLng into its arguments Bundle when that Bundle is read.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng
import com.alratec.vigilance.android.R
import java.io.Serializable

class AddIncidentReportFragmentDirections private constructor() {
    private data class ActionAddIncidentReportFragmentToGetLocationAddressFragment(
        val latLng: LatLng,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_addIncidentReportFragment_to_getLocationAddressFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // A fresh Bundle is built on each read of arguments. LatLng is tested for
                // Parcelable first, then Serializable, and either branch stores it under the key
                // "latLng".
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
                    result.putParcelable("latLng", this.latLng as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    result.putSerializable("latLng", this.latLng as Serializable)
                } else {
                    throw UnsupportedOperationException(LatLng::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionAddIncidentReportFragmentToAddAttachmentsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addIncidentReportFragment_to_addAttachmentsFragment)

        fun actionAddIncidentReportFragmentToGetLocationAddressFragment(latLng: LatLng):
                NavDirections =
                ActionAddIncidentReportFragmentToGetLocationAddressFragment(latLng)
    }
}
