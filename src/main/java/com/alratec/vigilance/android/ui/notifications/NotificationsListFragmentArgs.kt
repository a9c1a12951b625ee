/*
 * Holds the three navigation arguments for the notifications list screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same three string keys. The to methods write every
 * field, and the companion factories read them back. The factories throw IllegalArgumentException
 * when a key is absent or a string value is null, so a successful read always yields three
 * non-null values. A writer and a reader only agree if both use identical key spellings.
 */
package com.alratec.vigilance.android.ui.notifications

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotificationsListFragmentArgs(
        val usrAssignmentDetailId: Int,
        val requestedOn: String,
        val requestStatus: String
) : NavArgs {
    /**
     * Writes the id with putInt and the two strings with putString under the keys fromBundle looks
     * up, so renaming a key here alone would make fromBundle throw on the result.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
        result.putString("requestedOn", this.requestedOn)
        result.putString("requestStatus", this.requestStatus)
        return result
    }

    /**
     * Uses the same three keys as toBundle so that fromSavedStateHandle can read the handle back
     * into an equal instance; the Int is stored as a boxed value.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("usrAssignmentDetailId", this.usrAssignmentDetailId)
        result.set("requestedOn", this.requestedOn)
        result.set("requestStatus", this.requestStatus)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationsListFragmentArgs {
            // Sets the loader the bundle uses when it unparcels its contents, before any get call
            // below reads from it.
            bundle.classLoader = NotificationsListFragmentArgs::class.java.classLoader
            val __usrAssignmentDetailId : Int
            // The containsKey check matters because getInt returns 0 for a missing key; without it
            // an absent id would silently become 0 instead of failing.
            if (bundle.containsKey("usrAssignmentDetailId")) {
                __usrAssignmentDetailId = bundle.getInt("usrAssignmentDetailId")
            } else {
                throw IllegalArgumentException("Required argument \"usrAssignmentDetailId\" is missing and does not have an android:defaultValue")
            }
            val __requestedOn : String?
            if (bundle.containsKey("requestedOn")) {
                __requestedOn = bundle.getString("requestedOn")
                // A key that is present but holds null, such as after putString("requestedOn",
                // null), passes containsKey and is rejected here because the field is non-null.
                if (__requestedOn == null) {
                    throw IllegalArgumentException("Argument \"requestedOn\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestedOn\" is missing and does not have an android:defaultValue")
            }
            val __requestStatus : String?
            if (bundle.containsKey("requestStatus")) {
                __requestStatus = bundle.getString("requestStatus")
                if (__requestStatus == null) {
                    throw IllegalArgumentException("Argument \"requestStatus\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestStatus\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three checks passed, so the nullable locals are smart cast to
            // the non-null constructor parameter types.
            return NotificationsListFragmentArgs(__usrAssignmentDetailId, __requestedOn, __requestStatus)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NotificationsListFragmentArgs {
            // Read as a nullable Int, unlike in fromBundle, because a handle holds boxed values; a
            // stored null is rejected below instead of defaulting to 0.
            val __usrAssignmentDetailId : Int?
            if (savedStateHandle.contains("usrAssignmentDetailId")) {
                __usrAssignmentDetailId = savedStateHandle["usrAssignmentDetailId"]
                if (__usrAssignmentDetailId == null) {
                    throw IllegalArgumentException("Argument \"usrAssignmentDetailId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usrAssignmentDetailId\" is missing and does not have an android:defaultValue")
            }
            val __requestedOn : String?
            if (savedStateHandle.contains("requestedOn")) {
                __requestedOn = savedStateHandle["requestedOn"]
                if (__requestedOn == null) {
                    throw IllegalArgumentException("Argument \"requestedOn\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestedOn\" is missing and does not have an android:defaultValue")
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
            return NotificationsListFragmentArgs(__usrAssignmentDetailId, __requestedOn, __requestStatus)
        }
    }
}
