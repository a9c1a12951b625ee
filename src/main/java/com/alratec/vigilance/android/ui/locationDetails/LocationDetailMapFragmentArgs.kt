/*
 * Holds the map screen's arguments: latitude, longitude, an optional address, and optional type
 * and time strings. It converts them to and from a Bundle and a SavedStateHandle under the keys
 * "latitude", "longitude", "mapLocation", "type" and "time". Whether Latitude and Longitude are
 * stored as Parcelable or Serializable is decided at runtime by checking which interface their
 * classes implement. The readers require the latitude, longitude and mapLocation keys and fall
 * back to the string "null" when type or time is absent.
 */
package com.alratec.vigilance.android.ui.locationDetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alratec.vigilance.android.data.remote.model.locationdetails.Latitude
import com.alratec.vigilance.android.data.remote.model.locationdetails.Longitude
import java.io.Serializable

/**
 * type and time default to the four-character string "null", not a null reference. Arguments built
 * without them therefore carry a non-empty value, and the fragment's isNullOrEmpty checks see it
 * as present.
 */
data class LocationDetailMapFragmentArgs(
    val latitude: Latitude,
    val longitude: Longitude,
    val mapLocation: String?,
    val type:String?="null",
    val time:String?="null"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Latitude::class.java)) {
            result.putParcelable("latitude", this.latitude as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Latitude::class.java)) {
            result.putSerializable("latitude", this.latitude as Serializable)
        } else {
            throw UnsupportedOperationException(Latitude::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Longitude::class.java)) {
            result.putParcelable("longitude", this.longitude as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Longitude::class.java)) {
            result.putSerializable("longitude", this.longitude as Serializable)
        } else {
            throw UnsupportedOperationException(Longitude::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These three may be null; putString still creates the key, so fromBundle treats the
        // argument as present and reads back null.
        result.putString("mapLocation", this.mapLocation)
        result.putString("type", this.type)
        result.putString("time", this.time)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Latitude::class.java)) {
            result.set("latitude", this.latitude as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Latitude::class.java)) {
            result.set("latitude", this.latitude as Serializable)
        } else {
            throw UnsupportedOperationException(Latitude::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Longitude::class.java)) {
            result.set("longitude", this.longitude as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Longitude::class.java)) {
            result.set("longitude", this.longitude as Serializable)
        } else {
            throw UnsupportedOperationException(Longitude::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // set keeps null values under their keys, matching toBundle, so a null mapLocation still
        // passes the presence check when read back.
        result.set("mapLocation", this.mapLocation)
        result.set("type", this.type)
        result.set("time", this.time)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationDetailMapFragmentArgs {
            bundle.classLoader = LocationDetailMapFragmentArgs::class.java.classLoader
            val __latitude : Latitude?
            if (bundle.containsKey("latitude")) {
                // The value is read only when Latitude is Parcelable or Serializable; the stored
                // object is then cast to Latitude, so a value of another class under this key
                // fails with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(Latitude::class.java) || Serializable::class.java.isAssignableFrom(Latitude::class.java)) {
                    __latitude = bundle.get("latitude") as Latitude?
                } else {
                    throw UnsupportedOperationException(Latitude::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just like a missing key,
                // because the constructor needs a non-null Latitude.
                if (__latitude == null) {
                    throw IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue")
            }
            val __longitude : Longitude?
            if (bundle.containsKey("longitude")) {
                if (Parcelable::class.java.isAssignableFrom(Longitude::class.java) || Serializable::class.java.isAssignableFrom(Longitude::class.java)) {
                    __longitude = bundle.get("longitude") as Longitude?
                } else {
                    throw UnsupportedOperationException(Longitude::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__longitude == null) {
                    throw IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue")
            }
            // The key must exist but may hold null; the fragment then hides the address and shows
            // the clock-in/out fields.
            val __mapLocation : String?
            if (bundle.containsKey("mapLocation")) {
                __mapLocation = bundle.getString("mapLocation")
            } else {
                throw IllegalArgumentException("Required argument \"mapLocation\" is missing and does not have an android:defaultValue")
            }
            // A missing key gives the string "null", while a key that holds null gives a real
            // null. For example, a bundle without "type" yields "null", but one with type set to
            // null yields null, and the fragment then shows neither label change nor time.
            val __type: String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
            } else {
                __type= "null"
            }
            val __time: String?
            if (bundle.containsKey("time")) {
                __time = bundle.getString("time")
            } else {
                __time= "null"
            }
            // Every path above either assigned a non-null latitude and longitude or threw, so both
            // smart-cast to non-null here.
            return LocationDetailMapFragmentArgs(__latitude, __longitude, __mapLocation, __type,__time)
        }

        /**
         * Applies the same rules as fromBundle to a SavedStateHandle: latitude and longitude must
         * be present and non-null, mapLocation must be present but may be null, and absent type or
         * time becomes "null".
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LocationDetailMapFragmentArgs {
            val __latitude : Latitude?
            if (savedStateHandle.contains("latitude")) {
                if (Parcelable::class.java.isAssignableFrom(Latitude::class.java) ||
                    Serializable::class.java.isAssignableFrom(Latitude::class.java)) {
                    __latitude = savedStateHandle.get<Latitude?>("latitude")
                } else {
                    throw UnsupportedOperationException(Latitude::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__latitude == null) {
                    throw IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue")
            }
            val __longitude : Longitude?
            if (savedStateHandle.contains("longitude")) {
                if (Parcelable::class.java.isAssignableFrom(Longitude::class.java) ||
                    Serializable::class.java.isAssignableFrom(Longitude::class.java)) {
                    __longitude = savedStateHandle.get<Longitude?>("longitude")
                } else {
                    throw UnsupportedOperationException(Longitude::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null longitude is rejected just as in fromBundle; only the exception message
                // differs, lacking the trailing period.
                if (__longitude == null) {
                    throw IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue")
            }
            val __mapLocation : String?
            if (savedStateHandle.contains("mapLocation")) {
                __mapLocation = savedStateHandle.get<String?>("mapLocation")
            } else {
                throw IllegalArgumentException("Required argument \"mapLocation\" is missing and does not have an android:defaultValue")
            }
            // A missing key falls back to the string "null", while a key stored with null stays
            // null, as in fromBundle.
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle.get<String?>("type")
            } else {
                __type= "null"
            }
            val __time : String?
            if (savedStateHandle.contains("time")) {
                __time = savedStateHandle.get<String?>("time")
            } else {
                __time= "null"
            }
            return LocationDetailMapFragmentArgs(__latitude, __longitude, __mapLocation,__type,__time)
        }
    }
 }
