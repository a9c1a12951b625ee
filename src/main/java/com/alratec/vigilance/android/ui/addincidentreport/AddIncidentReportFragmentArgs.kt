/*
 * Carries the two navigation arguments of the incident report screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "usrCode" and "usrAssignmentDetailId". Writers and
 * readers must use the same key strings. usrAssignmentDetailId is required and makes both readers
 * throw when it is absent, while usrCode falls back to null.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddIncidentReportFragmentArgs(
    val usrAssignmentDetailId: Int,
    val usrCode: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("usrCode", this.usrCode)
        result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("usrCode", this.usrCode)
        result.set("usrAssignmentDetailId", this.usrAssignmentDetailId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddIncidentReportFragmentArgs {
            // The class loader is set before any read so that values stored in the Bundle are
            // unpacked with this app's classes.
            bundle.setClassLoader(AddIncidentReportFragmentArgs::class.java.classLoader)
            val __usrCode : String?
            if (bundle.containsKey("usrCode")) {
                __usrCode = bundle.getString("usrCode")
            } else {
                __usrCode = null
            }
            val __usrAssignmentDetailId : Int
            // getInt returns 0 for a missing key, so this containsKey check is what turns an
            // absent id into an exception instead of a silent 0.
            if (bundle.containsKey("usrAssignmentDetailId")) {
                __usrAssignmentDetailId = bundle.getInt("usrAssignmentDetailId")
            } else {
                throw IllegalArgumentException("Required argument \"usrAssignmentDetailId\" is missing and does not have an android:defaultValue")
            }
            return AddIncidentReportFragmentArgs(__usrAssignmentDetailId, __usrCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddIncidentReportFragmentArgs {
            val __usrCode : String?
            if (savedStateHandle.contains("usrCode")) {
                __usrCode = savedStateHandle["usrCode"]
            } else {
                __usrCode = null
            }
            // Typed Int? because reading from SavedStateHandle can yield null for a key stored
            // with a null value; that case is rejected separately from a key that is absent.
            val __usrAssignmentDetailId : Int?
            if (savedStateHandle.contains("usrAssignmentDetailId")) {
                __usrAssignmentDetailId = savedStateHandle["usrAssignmentDetailId"]
                if (__usrAssignmentDetailId == null) {
                    throw IllegalArgumentException("Argument \"usrAssignmentDetailId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usrAssignmentDetailId\" is missing and does not have an android:defaultValue")
            }
            return AddIncidentReportFragmentArgs(__usrAssignmentDetailId, __usrCode)
        }
    }
}
