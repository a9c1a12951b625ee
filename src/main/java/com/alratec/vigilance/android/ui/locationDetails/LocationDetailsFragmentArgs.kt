/*
 * Turns the one required integer argument, usrAssignmentDetailId, into a typed value and back,
 * using either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write it under the
 * key "usrAssignmentDetailId", and the two companion factories read that same key back, so the key
 * string must stay identical in all four methods. Reading throws IllegalArgumentException when the
 * key is absent, because the argument has no default.
 */
package com.alratec.vigilance.android.ui.locationDetails

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class LocationDetailsFragmentArgs(
  val usrAssignmentDetailId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("usrAssignmentDetailId", this.usrAssignmentDetailId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LocationDetailsFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.setClassLoader(LocationDetailsFragmentArgs::class.java.classLoader)
      val __usrAssignmentDetailId : Int
      // The containsKey check is needed because getInt returns 0 for a missing key, so without it
      // an absent argument would silently become id 0.
      if (bundle.containsKey("usrAssignmentDetailId")) {
        __usrAssignmentDetailId = bundle.getInt("usrAssignmentDetailId")
      } else {
        throw IllegalArgumentException("Required argument \"usrAssignmentDetailId\" is missing and does not have an android:defaultValue")
      }
      return LocationDetailsFragmentArgs(__usrAssignmentDetailId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LocationDetailsFragmentArgs {
      val __usrAssignmentDetailId : Int?
      if (savedStateHandle.contains("usrAssignmentDetailId")) {
        __usrAssignmentDetailId = savedStateHandle["usrAssignmentDetailId"]
        // A SavedStateHandle can hold the key with a null value, so a present key still needs this
        // separate null check before the Int is used.
        if (__usrAssignmentDetailId == null) {
          throw IllegalArgumentException("Argument \"usrAssignmentDetailId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"usrAssignmentDetailId\" is missing and does not have an android:defaultValue")
      }
      return LocationDetailsFragmentArgs(__usrAssignmentDetailId)
    }
  }
}
