/*
 * Builds the two navigation actions that leave the edit-incident screen. The action to the
 * attachments screen has only an id and an empty argument set. The action to the location-address
 * screen also packs the given LatLng into its argument bundle.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng
import com.alratec.vigilance.android.R
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to obtain directions.
 */
class EditIncidentReportFragmentDirections private constructor() {
    private data class ActionEditIncidentReportFragmentToGetLocationAddressFragment(val latLng: LatLng) : NavDirections {
        override val actionId get() = R.id.action_editIncidentReportFragment_to_getLocationAddressFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The LatLng is stored under the key latLng, as a Parcelable if LatLng implements
                // that interface and otherwise as a Serializable. A type that is neither makes
                // every read of arguments throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
                    result.putParcelable("latLng", this.latLng as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    result.putSerializable("latLng", this.latLng as Serializable)
                } else {
                    throw UnsupportedOperationException(LatLng::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionEditIncidentReportFragmentToAddAttachmentsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_editIncidentReportFragment_to_addAttachmentsFragment)

        fun actionEditIncidentReportFragmentToGetLocationAddressFragment(latLng: LatLng):
                NavDirections = ActionEditIncidentReportFragmentToGetLocationAddressFragment(latLng)
    }
}
