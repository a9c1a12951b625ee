/*
 * Carries a required integer assignment detail id and an optional string code between
 * destinations, through either a Bundle or a SavedStateHandle. The to-methods always write both
 * keys, including a null usrCode. The from-methods treat a missing usrCode as null, but throw
 * IllegalArgumentException when usrAssignmentDetailId is absent.
 */
package com.alratec.vigilance.android.ui.incidentreport

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class IncidentReportFragmentArgs(
    val usrAssignmentDetailId: Int,
    val usrCode: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // usrCode is written even when it is null. On the way back, containsKey then reports true
        // and getString returns null.
        result.putString("usrCode", this.usrCode)
        result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("usrCode", this.usrCode)
        result.set("usrAssignmentDetailId", this.usrAssignmentDetailId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IncidentReportFragmentArgs {
            bundle.classLoader = IncidentReportFragmentArgs::class.java.classLoader
            val __usrCode : String?
            if (bundle.containsKey("usrCode")) {
                __usrCode = bundle.getString("usrCode")
            } else {
                __usrCode = null
            }
            val __usrAssignmentDetailId : Int
            if (bundle.containsKey("usrAssignmentDetailId")) {
                // getInt would return 0 for a missing key, so the containsKey check above is what
                // makes this argument required.
                __usrAssignmentDetailId = bundle.getInt("usrAssignmentDetailId")
            } else {
                throw IllegalArgumentException("Required argument \"usrAssignmentDetailId\" is missing and does not have an android:defaultValue")
            }
            return IncidentReportFragmentArgs(__usrAssignmentDetailId, __usrCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                IncidentReportFragmentArgs {
            val __usrCode : String?
            if (savedStateHandle.contains("usrCode")) {
                __usrCode = savedStateHandle.get<String?>("usrCode")
            } else {
                __usrCode = null
            }
            // The value is read as a nullable Int because a SavedStateHandle can store null under
            // a key. For example, after set("usrAssignmentDetailId", null) this method throws
            // instead of falling back to a default.
            val __usrAssignmentDetailId : Int?
            if (savedStateHandle.contains("usrAssignmentDetailId")) {
                __usrAssignmentDetailId = savedStateHandle.get<Int?>("usrAssignmentDetailId")
                if (__usrAssignmentDetailId == null) {
                    throw IllegalArgumentException("Argument \"usrAssignmentDetailId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usrAssignmentDetailId\" is missing and does not have an android:defaultValue")
            }
            // Both throwing branches above guarantee that __usrAssignmentDetailId is non-null
            // here, so the smart cast lets it fill the Int parameter.
            return IncidentReportFragmentArgs(__usrAssignmentDetailId, __usrCode)
        }
    }
}
