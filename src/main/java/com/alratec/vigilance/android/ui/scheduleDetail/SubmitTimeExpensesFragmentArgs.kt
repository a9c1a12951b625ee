/*
 * Converts the submit-time-expenses screen's navigation arguments to and from a Bundle or a
 * SavedStateHandle. The two to-methods and the two from-methods use the same six string keys, each
 * named after its property, so a key renamed in one method has to be renamed in all four. The two
 * Int ids are required, and reading throws IllegalArgumentException when either key is absent. The
 * four strings fall back to null. Writing with toBundle and reading back with fromBundle gives an
 * instance equal to the original.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The constructor takes the two ids first, then the four strings, which is not the order the keys
 * are written in. Both factory methods pass values by position and rely on this order.
 */
data class SubmitTimeExpensesFragmentArgs(
  val usrAssignmentDetailId: Int,
  val usrAgentAssignmentDetailId: Int,
  val usrCode: String? = null,
  val usrServiceType: String? = null,
  val startDate: String? = null,
  val endDate: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // A null string is still stored, so the key exists with a null value. Reading it back returns
    // null, which is the same result as a missing key.
    result.putString("usrCode", this.usrCode)
    result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
    result.putInt("usrAgentAssignmentDetailId", this.usrAgentAssignmentDetailId)
    result.putString("usrServiceType", this.usrServiceType)
    result.putString("startDate", this.startDate)
    result.putString("endDate", this.endDate)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("usrCode", this.usrCode)
    result.set("usrAssignmentDetailId", this.usrAssignmentDetailId)
    result.set("usrAgentAssignmentDetailId", this.usrAgentAssignmentDetailId)
    result.set("usrServiceType", this.usrServiceType)
    result.set("startDate", this.startDate)
    result.set("endDate", this.endDate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubmitTimeExpensesFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(SubmitTimeExpensesFragmentArgs::class.java.classLoader)
      val __usrCode : String?
      if (bundle.containsKey("usrCode")) {
        __usrCode = bundle.getString("usrCode")
      } else {
        __usrCode = null
      }
      val __usrAssignmentDetailId : Int
      // Bundle.getInt returns 0 for a missing key, so this containsKey check is what turns a
      // missing id into an exception instead of a silent 0.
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
      // Values are passed by position in constructor order: the ids first, then usrCode,
      // usrServiceType, startDate and endDate.
      return SubmitTimeExpensesFragmentArgs(__usrAssignmentDetailId, __usrAgentAssignmentDetailId,
          __usrCode, __usrServiceType, __startDate, __endDate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubmitTimeExpensesFragmentArgs {
      // A SavedStateHandle, unlike a Bundle, can hold an explicit null under an existing key. The
      // reads below therefore use nullable types and check for null after they find a key.
      val __usrCode : String?
      if (savedStateHandle.contains("usrCode")) {
        __usrCode = savedStateHandle["usrCode"]
      } else {
        __usrCode = null
      }
      val __usrAssignmentDetailId : Int?
      if (savedStateHandle.contains("usrAssignmentDetailId")) {
        __usrAssignmentDetailId = savedStateHandle["usrAssignmentDetailId"]
        // An id key that is present but holds null is rejected here. The Bundle path cannot see
        // this case because getInt has no null result.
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
      // The null checks above let the compiler treat both ids as non-null Int here.
      return SubmitTimeExpensesFragmentArgs(__usrAssignmentDetailId, __usrAgentAssignmentDetailId,
          __usrCode, __usrServiceType, __startDate, __endDate)
    }
  }
}
