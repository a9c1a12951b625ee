/*
 * Carries the single required integer usrAssignmentDetailId for the request-details screen,
 * converting it between a typed object and either a navigation Bundle or a SavedStateHandle. The
 * two writers store it under the key "usrAssignmentDetailId" and the two companion readers look up
 * that same key, so the key string must stay identical in all four places.
 */
package com.alratec.vigilance.android.ui.requestdetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RequestDetailsFragmentArgs(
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
    fun fromBundle(bundle: Bundle): RequestDetailsFragmentArgs {
      bundle.setClassLoader(RequestDetailsFragmentArgs::class.java.getClassLoader())
      val __usrAssignmentDetailId : Int
      // Presence is checked explicitly because Bundle.getInt returns 0 for an absent key, which
      // would turn a missing ID into a valid-looking 0.
      if (bundle.containsKey("usrAssignmentDetailId")) {
        __usrAssignmentDetailId = bundle.getInt("usrAssignmentDetailId")
      } else {
        throw IllegalArgumentException("Required argument \"usrAssignmentDetailId\" is missing and does not have an android:defaultValue")
      }
      return RequestDetailsFragmentArgs(__usrAssignmentDetailId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RequestDetailsFragmentArgs {
      val __usrAssignmentDetailId : Int?
      if (savedStateHandle.contains("usrAssignmentDetailId")) {
        // A handle can hold an explicit null under a present key, so presence alone is not enough;
        // a stored null is rejected because the field is a non-null Int.
        __usrAssignmentDetailId = savedStateHandle["usrAssignmentDetailId"]
        if (__usrAssignmentDetailId == null) {
          throw IllegalArgumentException("Argument \"usrAssignmentDetailId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"usrAssignmentDetailId\" is missing and does not have an android:defaultValue")
      }
      return RequestDetailsFragmentArgs(__usrAssignmentDetailId)
    }
  }
}
