/*
 * Carries the eight values a clock-out screen takes as navigation arguments, and converts them to
 * and from a Bundle or a SavedStateHandle using keys identical to the property names. toBundle and
 * toSavedStateHandle write every key, nulls included, so reading their output back through
 * fromBundle or fromSavedStateHandle gives an equal object. Both readers apply the same rules. The
 * three Int ids, usrCode and duration must be present, and usrCode must also be non-null. A
 * missing usrServiceType, startDate or endDate becomes null, and any broken rule throws
 * IllegalArgumentException naming the key.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * duration is nullable but has no default, and its key is required when reading, so callers must
 * pass it explicitly even when the value is null.
 */
data class ScheduleDetailsClockOutArgs(
    val usrAssignmentDetailId: Int,
    val usrAgentAssignmentDetailId: Int,
    val usrAgentTimeEntryId: Int,
    val usrCode: String,
    val duration: String?,
    val usrServiceType: String? = null,
    val startDate: String? = null,
    val endDate: String? = null
) : NavArgs {
    /**
     * Each nullable String is stored even when null, so Bundle.containsKey still reports the key
     * and fromBundle reads null back; this matters for duration, whose key must exist.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
        __result.putInt("usrAgentAssignmentDetailId", this.usrAgentAssignmentDetailId)
        __result.putInt("usrAgentTimeEntryId", this.usrAgentTimeEntryId)
        __result.putString("usrCode", this.usrCode)
        __result.putString("usrServiceType", this.usrServiceType)
        __result.putString("startDate", this.startDate)
        __result.putString("endDate", this.endDate)
        __result.putString("duration", this.duration)
        return __result
    }

    /**
     * Values are stored boxed, and all eight keys are set with null strings included, which
     * matches what fromSavedStateHandle checks for.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["usrAssignmentDetailId"] = this.usrAssignmentDetailId
        __result["usrAgentAssignmentDetailId"] = this.usrAgentAssignmentDetailId
        __result["usrAgentTimeEntryId"] = this.usrAgentTimeEntryId
        __result["usrCode"] = this.usrCode
        __result["usrServiceType"] = this.usrServiceType
        __result["startDate"] = this.startDate
        __result["endDate"] = this.endDate
        __result["duration"] = this.duration
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleDetailsClockOutArgs {
            bundle.classLoader = ScheduleDetailsClockOutArgs::class.java.classLoader
            val __usrAssignmentDetailId : Int
            // Only a missing key throws: Bundle.getInt returns 0 when the key holds a value that
            // is not an Int, so a wrongly typed id becomes 0 here.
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
            val __usrAgentTimeEntryId : Int
            if (bundle.containsKey("usrAgentTimeEntryId")) {
                __usrAgentTimeEntryId = bundle.getInt("usrAgentTimeEntryId")
            } else {
                throw IllegalArgumentException("Required argument \"usrAgentTimeEntryId\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable so getString's result can be checked, and the null check then
            // smart-casts it to String for the constructor. For example, "usrCode" mapped to null
            // throws the non-null message, while a bundle without the key throws the
            // missing-argument message.
            val __usrCode : String?
            if (bundle.containsKey("usrCode")) {
                __usrCode = bundle.getString("usrCode")
                if (__usrCode == null) {
                    throw IllegalArgumentException("Argument \"usrCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usrCode\" is missing and does not have an android:defaultValue")
            }
            // For the three optional strings, an absent key and a key mapped to null both give
            // null, the same as the constructor defaults.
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
            // Unlike usrCode, duration needs only its key: a bundle holding "duration" mapped to
            // null yields duration = null, while a bundle lacking the key throws.
            val __duration : String?
            if (bundle.containsKey("duration")) {
                __duration = bundle.getString("duration")
            } else {
                throw IllegalArgumentException("Required argument \"duration\" is missing and does not have an android:defaultValue")
            }
            // Arguments go in constructor order, where duration is fifth and comes before the
            // three optional strings, not in the order they were read.
            return ScheduleDetailsClockOutArgs(__usrAssignmentDetailId, __usrAgentAssignmentDetailId, __usrAgentTimeEntryId, __usrCode, __duration, __usrServiceType, __startDate, __endDate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ScheduleDetailsClockOutArgs {
            // Int? because SavedStateHandle holds boxed values that can be null; a key mapped to
            // null is rejected, and the check smart-casts the value to Int for the constructor.
            val __usrAssignmentDetailId : Int?
            if (savedStateHandle.contains("usrAssignmentDetailId")) {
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
            val __usrAgentTimeEntryId : Int?
            if (savedStateHandle.contains("usrAgentTimeEntryId")) {
                __usrAgentTimeEntryId = savedStateHandle["usrAgentTimeEntryId"]
                if (__usrAgentTimeEntryId == null) {
                    throw IllegalArgumentException("Argument \"usrAgentTimeEntryId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usrAgentTimeEntryId\" is missing and does not have an android:defaultValue")
            }
            // Same two failure cases as in fromBundle: a key mapped to null and a missing key
            // throw with different messages.
            val __usrCode : String?
            if (savedStateHandle.contains("usrCode")) {
                __usrCode = savedStateHandle["usrCode"]
                if (__usrCode == null) {
                    throw IllegalArgumentException("Argument \"usrCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usrCode\" is missing and does not have an android:defaultValue")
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
            // As in fromBundle, a stored null is accepted for duration and only an absent key
            // throws.
            val __duration : String?
            if (savedStateHandle.contains("duration")) {
                __duration = savedStateHandle["duration"]
            } else {
                throw IllegalArgumentException("Required argument \"duration\" is missing and does not have an android:defaultValue")
            }
            // Positional order must match the constructor, with duration before usrServiceType,
            // startDate and endDate.
            return ScheduleDetailsClockOutArgs(__usrAssignmentDetailId, __usrAgentAssignmentDetailId,
                    __usrAgentTimeEntryId, __usrCode, __duration, __usrServiceType, __startDate, __endDate)
        }
    }
}
