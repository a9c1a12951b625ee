/*
 * Builds the navigation action from the location details screen to its map screen. The public
 * factory wraps latitude, longitude, map location, type and time in a private NavDirections
 * object. Its actionId names the action, and its arguments Bundle is rebuilt on every read.
 * Latitude and Longitude go into the bundle as Parcelable or Serializable, depending on which
 * interface their class implements. Any other type throws when arguments is read, not when the
 * directions object is created.
 */
package com.alratec.vigilance.android.ui.locationDetails

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.model.locationdetails.Latitude
import com.alratec.vigilance.android.data.remote.model.locationdetails.Longitude

import java.io.Serializable

/**
 * The private constructor means callers only use the companion factory and never create instances.
 */
class LocationDetailsFragmentDirections private constructor() {
  private data class ActionLocationDetailsFragmentToLocationDetailMapFragment(
    val latitude: Latitude,
    val longitude: Longitude,
    val mapLocation: String?,
    val type: String? = "null",
    val time: String? = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.action_locationDetailsFragment_to_locationDetailMapFragment

    /**
     * Suppresses the cast warning on the casts below, which run only after isAssignableFrom has
     * confirmed that the class implements the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tested first, so a class implementing both interfaces is stored as
      // Parcelable. The test checks the declared class, not the runtime instance.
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
      // putString accepts null, so a null mapLocation is kept as a null entry under its key.
      result.putString("mapLocation", this.mapLocation)
      result.putString("type", this.type)
      result.putString("time", this.time)
      return result
    }
  }

  companion object {
    fun actionLocationDetailsFragmentToLocationDetailMapFragment(
      latitude: Latitude,
      longitude: Longitude,
      mapLocation: String?,
      type: String? = "null",
      time: String? = "null"
    ): NavDirections =
        ActionLocationDetailsFragmentToLocationDetailMapFragment(latitude, longitude, mapLocation,
        type, time)
  }
}
