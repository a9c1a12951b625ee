/*
 * Carries one required map coordinate between navigation destinations under the key "latLng",
 * through either a Bundle or a SavedStateHandle. The to-methods write the value, and the matching
 * from-methods read it back into a new instance. The from-methods throw IllegalArgumentException
 * when the key is absent or holds null. Every path first checks by reflection whether LatLng is
 * Parcelable or Serializable, and throws UnsupportedOperationException if it is neither.
 */
package com.alratec.vigilance.android.ui.incidentreport

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class GetLocationAddressFragmentArgs(
    val latLng: LatLng
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not on the instance, so it gives the same result on
        // every call. LatLng from Play Services is Parcelable, so this first branch is the one
        // taken.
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

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.set("latLng", this.latLng as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
            result.set("latLng", this.latLng as Serializable)
        } else {
            throw UnsupportedOperationException(LatLng::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GetLocationAddressFragmentArgs {
            // Setting the class loader lets unparcelling find the LatLng class when the stored
            // value is read.
            bundle.classLoader = GetLocationAddressFragmentArgs::class.java.classLoader
            val __latLng : LatLng?
            if (bundle.containsKey("latLng")) {
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
                        Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    // bundle.get returns whatever object is stored. The cast throws
                    // ClassCastException if the key holds something other than a LatLng, and gives
                    // null if the key maps to null.
                    __latLng = bundle.get("latLng") as LatLng?
                } else {
                    throw UnsupportedOperationException(LatLng::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected apart from a missing key,
                // so the two cases give different messages.
                if (__latLng == null) {
                    throw IllegalArgumentException("Argument \"latLng\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"latLng\" is missing and does not have an android:defaultValue")
            }
            return GetLocationAddressFragmentArgs(__latLng)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GetLocationAddressFragmentArgs {
            // Unlike fromBundle, no class loader is set here, because the handle holds the object
            // itself.
            val __latLng : LatLng?
            if (savedStateHandle.contains("latLng")) {
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) ||
                        Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    __latLng = savedStateHandle.get<LatLng?>("latLng")
                } else {
                    throw UnsupportedOperationException(LatLng::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__latLng == null) {
                    throw IllegalArgumentException("Argument \"latLng\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"latLng\" is missing and does not have an android:defaultValue")
            }
            return GetLocationAddressFragmentArgs(__latLng)
        }
    }
}
