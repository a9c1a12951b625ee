/*
 * Carries the two arguments of the incident report history screen and converts them to and from a
 * Bundle or a SavedStateHandle. toBundle and toSavedStateHandle each write both keys. fromBundle
 * and fromSavedStateHandle read both keys back and throw IllegalArgumentException when either key
 * is absent or incidentReportId is null, so every instance they return holds both values. For
 * example, IncidentReportHistoryFragmentArgs("A1", 7).toBundle() passed to fromBundle yields an
 * instance equal to the first, since data class equality compares both fields.
 */
package com.alratec.vigilance.android.ui.incidentreport.history

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class IncidentReportHistoryFragmentArgs(
  public val incidentReportId: String,
  public val usrIncidentDetailId: Int
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("incidentReportId", this.incidentReportId)
    result.putInt("usrIncidentDetailId", this.usrIncidentDetailId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("incidentReportId", this.incidentReportId)
    result.set("usrIncidentDetailId", this.usrIncidentDetailId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): IncidentReportHistoryFragmentArgs {
      // The class loader is set before any read so that the Bundle's contents are unpacked with
      // this class's loader.
      bundle.setClassLoader(IncidentReportHistoryFragmentArgs::class.java.classLoader)
      val __incidentReportId : String?
      if (bundle.containsKey("incidentReportId")) {
        // A key that is present but holds null is rejected here, because incidentReportId is
        // non-null in the constructor.
        __incidentReportId = bundle.getString("incidentReportId")
        if (__incidentReportId == null) {
          throw IllegalArgumentException("Argument \"incidentReportId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"incidentReportId\" is missing and does not have an android:defaultValue")
      }
      val __usrIncidentDetailId : Int
      if (bundle.containsKey("usrIncidentDetailId")) {
        // Only a missing key is rejected; if the key holds a value that is not an Int,
        // Bundle.getInt returns 0 instead of failing.
        __usrIncidentDetailId = bundle.getInt("usrIncidentDetailId")
      } else {
        throw IllegalArgumentException("Required argument \"usrIncidentDetailId\" is missing and does not have an android:defaultValue")
      }
      return IncidentReportHistoryFragmentArgs(__incidentReportId, __usrIncidentDetailId)
    }

    @JvmStatic
    public fun
        fromSavedStateHandle(savedStateHandle: SavedStateHandle): IncidentReportHistoryFragmentArgs {
      val __incidentReportId : String?
      if (savedStateHandle.contains("incidentReportId")) {
        __incidentReportId = savedStateHandle["incidentReportId"]
        if (__incidentReportId == null) {
          throw IllegalArgumentException("Argument \"incidentReportId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"incidentReportId\" is missing and does not have an android:defaultValue")
      }
      // This is Int? here, unlike in fromBundle, because a SavedStateHandle can store null under a
      // key, so null has to be rejected explicitly.
      val __usrIncidentDetailId : Int?
      if (savedStateHandle.contains("usrIncidentDetailId")) {
        __usrIncidentDetailId = savedStateHandle["usrIncidentDetailId"]
        if (__usrIncidentDetailId == null) {
          throw IllegalArgumentException("Argument \"usrIncidentDetailId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"usrIncidentDetailId\" is missing and does not have an android:defaultValue")
      }
      return IncidentReportHistoryFragmentArgs(__incidentReportId, __usrIncidentDetailId)
    }
  }
}
