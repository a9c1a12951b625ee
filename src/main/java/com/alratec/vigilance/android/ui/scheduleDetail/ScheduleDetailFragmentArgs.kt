/*
 * Holds the arguments for the schedule-detail screen and converts them to and from a navigation
 * Bundle or a SavedStateHandle. Three values are required, usrAssignmentDetailId,
 * usrAgentAssignmentDetailId and isSop, while the seven String values are optional and default to
 * null. toBundle and toSavedStateHandle write every field under a key equal to its name, and the
 * companion's fromBundle and fromSavedStateHandle read those keys back, throwing
 * IllegalArgumentException when a required key is missing. Key strings and constructor parameter
 * order must stay in step across all four methods.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Required values come first in the constructor and the optional strings after, which is why the
 * readers pass usrCode after isSop even though they read it first.
 */
data class ScheduleDetailFragmentArgs(
  val usrAssignmentDetailId: Int,
  val usrAgentAssignmentDetailId: Int,
  val isSop: Boolean,
  val usrCode: String? = null,
  val usrServiceType: String? = null,
  val startDate: String? = null,
  val endDate: String? = null,
  val currencyId: String? = null,
  val currencyName: String? = null,
  val currencyCode: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Null optional strings are still written, so the key exists with a null value; fromBundle
    // reads that back as null, the same result as an absent key.
    result.putString("usrCode", this.usrCode)
    result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
    result.putInt("usrAgentAssignmentDetailId", this.usrAgentAssignmentDetailId)
    result.putString("usrServiceType", this.usrServiceType)
    result.putString("startDate", this.startDate)
    result.putString("endDate", this.endDate)
    result.putBoolean("isSop", this.isSop)
    result.putString("currencyId", this.currencyId)
    result.putString("currencyName", this.currencyName)
    result.putString("currencyCode", this.currencyCode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // set also stores nulls, so every key is present in the returned handle; fromSavedStateHandle
    // accepts a stored null for the String fields but not for the two IDs or isSop.
    result.set("usrCode", this.usrCode)
    result.set("usrAssignmentDetailId", this.usrAssignmentDetailId)
    result.set("usrAgentAssignmentDetailId", this.usrAgentAssignmentDetailId)
    result.set("usrServiceType", this.usrServiceType)
    result.set("startDate", this.startDate)
    result.set("endDate", this.endDate)
    result.set("isSop", this.isSop)
    result.set("currencyId", this.currencyId)
    result.set("currencyName", this.currencyName)
    result.set("currencyCode", this.currencyCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScheduleDetailFragmentArgs {
      // Gives the Bundle this class's loader for any unparceling it performs on first read.
      bundle.setClassLoader(ScheduleDetailFragmentArgs::class.java.getClassLoader())
      val __usrCode : String?
      if (bundle.containsKey("usrCode")) {
        __usrCode = bundle.getString("usrCode")
      } else {
        __usrCode = null
      }
      val __usrAssignmentDetailId : Int
      // Checked with containsKey because getInt would quietly return 0 for a missing key.
      if (bundle.containsKey("usrAssignmentDetailId")) {
        __usrAssignmentDetailId = bundle.getInt("usrAssignmentDetailId")
      } else {
        throw IllegalArgumentException("Required argument \"usrAssignmentDetailId\" is missing and does not have an android:defaultValue")
      }
      val __usrAgentAssignmentDetailId : Int
      if (bundle.containsKey("usrAgentAssignmentDetailId")) {
        __usrAgentAssignmentDetailId = bundle.getInt("usrAgentAssignmentDetailId")
      } else {
        throw IllegalArgumentException("Required argument \"usrAgentAssignmentDetailId\" is missing and does not have an android:defaultValue")
      }
      val __usrServiceType : String?
      if (bundle.containsKey("usrServiceType")) {
        __usrServiceType = bundle.getString("usrServiceType")
      } else {
        __usrServiceType = null
      }
      val __startDate : String?
      if (bundle.containsKey("startDate")) {
        __startDate = bundle.getString("startDate")
      } else {
        __startDate = null
      }
      val __endDate : String?
      if (bundle.containsKey("endDate")) {
        __endDate = bundle.getString("endDate")
      } else {
        __endDate = null
      }
      val __isSop : Boolean
      // Same reason as the IDs: getBoolean would return false for a missing key, silently turning
      // an absent isSop into false.
      if (bundle.containsKey("isSop")) {
        __isSop = bundle.getBoolean("isSop")
      } else {
        throw IllegalArgumentException("Required argument \"isSop\" is missing and does not have an android:defaultValue")
      }
      val __currencyId : String?
      if (bundle.containsKey("currencyId")) {
        __currencyId = bundle.getString("currencyId")
      } else {
        __currencyId = null
      }
      val __currencyName : String?
      if (bundle.containsKey("currencyName")) {
        __currencyName = bundle.getString("currencyName")
      } else {
        __currencyName = null
      }
      val __currencyCode : String?
      if (bundle.containsKey("currencyCode")) {
        __currencyCode = bundle.getString("currencyCode")
      } else {
        __currencyCode = null
      }
      // Example: a Bundle holding only usrAssignmentDetailId 12, usrAgentAssignmentDetailId 34 and
      // isSop true yields ScheduleDetailFragmentArgs(12, 34, true) with all seven strings null.
      return ScheduleDetailFragmentArgs(__usrAssignmentDetailId, __usrAgentAssignmentDetailId,
          __isSop, __usrCode, __usrServiceType, __startDate, __endDate, __currencyId,
          __currencyName, __currencyCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScheduleDetailFragmentArgs {
      val __usrCode : String?
      if (savedStateHandle.contains("usrCode")) {
        // For optional strings, an absent key and a stored null both end up as null.
        __usrCode = savedStateHandle["usrCode"]
      } else {
        __usrCode = null
      }
      val __usrAssignmentDetailId : Int?
      if (savedStateHandle.contains("usrAssignmentDetailId")) {
        // The handle returns whatever was stored, so a null under a present key has to be rejected
        // here, because the constructor needs a non-null Int.
        __usrAssignmentDetailId = savedStateHandle["usrAssignmentDetailId"]
        if (__usrAssignmentDetailId == null) {
          throw IllegalArgumentException("Argument \"usrAssignmentDetailId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"usrAssignmentDetailId\" is missing and does not have an android:defaultValue")
      }
      val __usrAgentAssignmentDetailId : Int?
      if (savedStateHandle.contains("usrAgentAssignmentDetailId")) {
        __usrAgentAssignmentDetailId = savedStateHandle["usrAgentAssignmentDetailId"]
        if (__usrAgentAssignmentDetailId == null) {
          throw IllegalArgumentException("Argument \"usrAgentAssignmentDetailId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"usrAgentAssignmentDetailId\" is missing and does not have an android:defaultValue")
      }
      val __usrServiceType : String?
      if (savedStateHandle.contains("usrServiceType")) {
        __usrServiceType = savedStateHandle["usrServiceType"]
      } else {
        __usrServiceType = null
      }
      val __startDate : String?
      if (savedStateHandle.contains("startDate")) {
        __startDate = savedStateHandle["startDate"]
      } else {
        __startDate = null
      }
      val __endDate : String?
      if (savedStateHandle.contains("endDate")) {
        __endDate = savedStateHandle["endDate"]
      } else {
        __endDate = null
      }
      val __isSop : Boolean?
      if (savedStateHandle.contains("isSop")) {
        __isSop = savedStateHandle["isSop"]
        // isSop gets the same null rejection as the IDs, since the field is a non-null Boolean.
        if (__isSop == null) {
          throw IllegalArgumentException("Argument \"isSop\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isSop\" is missing and does not have an android:defaultValue")
      }
      val __currencyId : String?
      if (savedStateHandle.contains("currencyId")) {
        __currencyId = savedStateHandle["currencyId"]
      } else {
        __currencyId = null
      }
      val __currencyName : String?
      if (savedStateHandle.contains("currencyName")) {
        __currencyName = savedStateHandle["currencyName"]
      } else {
        __currencyName = null
      }
      val __currencyCode : String?
      if (savedStateHandle.contains("currencyCode")) {
        __currencyCode = savedStateHandle["currencyCode"]
      } else {
        __currencyCode = null
      }
      // Argument order mirrors fromBundle; both IDs are Int, so swapping them would still compile
      // but silently exchange the two values.
      return ScheduleDetailFragmentArgs(__usrAssignmentDetailId, __usrAgentAssignmentDetailId,
          __isSop, __usrCode, __usrServiceType, __startDate, __endDate, __currencyId,
          __currencyName, __currencyCode)
    }
  }
}
