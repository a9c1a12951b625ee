/*
 * Carries the two navigation arguments for the service request screen, an integer detail id and a
 * non-null status string. It converts them to and from a Bundle or a SavedStateHandle under the
 * same two keys. The from methods require both keys to be present and non-null and throw
 * IllegalArgumentException otherwise. So toBundle followed by fromBundle gives back an equal
 * instance.
 */
package com.alratec.vigilance.android.ui.notifications

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ServiceRequestFragmentArgs(
  val usrAssignmentDetailId: Int,
  val requestStatus: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
    result.putString("requestStatus", this.requestStatus)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("usrAssignmentDetailId", this.usrAssignmentDetailId)
    result.set("requestStatus", this.requestStatus)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ServiceRequestFragmentArgs {
      // The class loader is set before reading so that values unparcel with this app's classes.
      bundle.setClassLoader(ServiceRequestFragmentArgs::class.java.classLoader)
      val __usrAssignmentDetailId : Int
      // getInt would return 0 for a missing key, so the key is checked first to fail instead of
      // quietly yielding id 0.
      if (bundle.containsKey("usrAssignmentDetailId")) {
        __usrAssignmentDetailId = bundle.getInt("usrAssignmentDetailId")
      } else {
        throw IllegalArgumentException("Required argument \"usrAssignmentDetailId\" is missing and does not have an android:defaultValue")
      }
      val __requestStatus : String?
      if (bundle.containsKey("requestStatus")) {
        __requestStatus = bundle.getString("requestStatus")
        // A key that is present but holds null, as after putString("requestStatus", null), is
        // rejected even though containsKey passed.
        if (__requestStatus == null) {
          throw IllegalArgumentException("Argument \"requestStatus\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestStatus\" is missing and does not have an android:defaultValue")
      }
      return ServiceRequestFragmentArgs(__usrAssignmentDetailId, __requestStatus)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ServiceRequestFragmentArgs {
      val __usrAssignmentDetailId : Int?
      if (savedStateHandle.contains("usrAssignmentDetailId")) {
        // A SavedStateHandle can store null under an Int key, which is why the local is nullable
        // and checked.
        __usrAssignmentDetailId = savedStateHandle["usrAssignmentDetailId"]
        if (__usrAssignmentDetailId == null) {
          throw IllegalArgumentException("Argument \"usrAssignmentDetailId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"usrAssignmentDetailId\" is missing and does not have an android:defaultValue")
      }
      val __requestStatus : String?
      if (savedStateHandle.contains("requestStatus")) {
        __requestStatus = savedStateHandle["requestStatus"]
        if (__requestStatus == null) {
          throw IllegalArgumentException("Argument \"requestStatus\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestStatus\" is missing and does not have an android:defaultValue")
      }
      return ServiceRequestFragmentArgs(__usrAssignmentDetailId, __requestStatus)
    }
  }
}
