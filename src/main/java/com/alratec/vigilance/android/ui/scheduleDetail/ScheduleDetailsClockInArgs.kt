/*
 * Holds the seven navigation arguments for a clock-in schedule screen and converts them to and
 * from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write under the same seven
 * string keys that fromBundle and fromSavedStateHandle read back, so renaming a key means changing
 * it in all four methods. Both readers apply the same contract: the two ids and usrCode must be
 * present, usrCode must not be null, and the other four values fall back to null or false when
 * their key is absent. A missing or null required value raises IllegalArgumentException instead of
 * yielding a partly filled object.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The three parameters without defaults are the ones both readers require; the defaults on the
 * other four match what the readers use when a key is absent.
 */
data class ScheduleDetailsClockInArgs(
    val usrAssignmentDetailId: Int,
    val usrAgentAssignmentDetailId: Int,
    val usrCode: String,
    val usrServiceType: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val timeFlag: Boolean = false
) : NavArgs {
    /**
     * Every key is written, even when its value is null, so fromBundle finds each key present; a
     * stored null string reads back as null, the same as an absent key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
        result.putInt("usrAgentAssignmentDetailId", this.usrAgentAssignmentDetailId)
        result.putString("usrCode", this.usrCode)
        result.putString("usrServiceType", this.usrServiceType)
        result.putString("startDate", this.startDate)
        result.putString("endDate", this.endDate)
        result.putBoolean("timeFlag", this.timeFlag)
        return result
    }

    /**
     * Nullable fields are stored as null entries rather than skipped, so the keys still exist for
     * fromSavedStateHandle; timeFlag is a non-null Boolean here, so its null check on reading
     * never fails for a handle built this way.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["usrAssignmentDetailId"] = this.usrAssignmentDetailId
        result["usrAgentAssignmentDetailId"] = this.usrAgentAssignmentDetailId
        result["usrCode"] = this.usrCode
        result["usrServiceType"] = this.usrServiceType
        result["startDate"] = this.startDate
        result["endDate"] = this.endDate
        result["timeFlag"] = this.timeFlag
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleDetailsClockInArgs {
            // Points the bundle at this class's loader before any read, so classes it unparcels
            // resolve through that loader.
            bundle.classLoader =
                ScheduleDetailsClockInArgs::class.java.classLoader
            val __usrAssignmentDetailId : Int
            // The key check is needed because getInt returns 0 for a missing key, which could not
            // be told apart from a real id of 0.
            if (bundle.containsKey("usrAssignmentDetailId")) {
                __usrAssignmentDetailId = bundle.getInt("usrAssignmentDetailId")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"usrAssignmentDetailId\" is missing and does not have an android:defaultValue"
                )
            }
            val __usrAgentAssignmentDetailId : Int
            if (bundle.containsKey("usrAgentAssignmentDetailId")) {
                __usrAgentAssignmentDetailId = bundle.getInt("usrAgentAssignmentDetailId")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"usrAgentAssignmentDetailId\" is missing and does not have an android:defaultValue"
                )
            }
            val __usrCode : String?
            if (bundle.containsKey("usrCode")) {
                __usrCode = bundle.getString("usrCode")
                // A key that is present but maps to null passes containsKey, so the null check is
                // a separate guard for the one required String.
                if (__usrCode == null) {
                    throw IllegalArgumentException(
                        "Argument \"usrCode\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"usrCode\" is missing and does not have an android:defaultValue"
                )
            }
            // Absent key and stored null both end as null here, so callers cannot tell the two
            // apart.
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
            val __timeFlag : Boolean
            // A stored null also reads as false through getBoolean, so in this path a present null
            // timeFlag does not throw.
            if (bundle.containsKey("timeFlag")) {
                __timeFlag = bundle.getBoolean("timeFlag")
            } else {
                __timeFlag = false
            }
            return ScheduleDetailsClockInArgs(__usrAssignmentDetailId, __usrAgentAssignmentDetailId, __usrCode, __usrServiceType, __startDate, __endDate, __timeFlag)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ScheduleDetailsClockInArgs {
            // Values from the handle come back nullable, so the Int fields need an explicit null
            // check that the Bundle path does not; a handle holding usrAssignmentDetailId = null
            // throws here instead of yielding 0.
            val __usrAssignmentDetailId : Int?
            if (savedStateHandle.contains("usrAssignmentDetailId")) {
                __usrAssignmentDetailId = savedStateHandle["usrAssignmentDetailId"]
                if (__usrAssignmentDetailId == null) {
                    throw IllegalArgumentException(
                        "Argument \"usrAssignmentDetailId\" of type integer does not support null values"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"usrAssignmentDetailId\" is missing and does not have an android:defaultValue"
                )
            }
            val __usrAgentAssignmentDetailId : Int?
            if (savedStateHandle.contains("usrAgentAssignmentDetailId")) {
                __usrAgentAssignmentDetailId = savedStateHandle["usrAgentAssignmentDetailId"]
                if (__usrAgentAssignmentDetailId == null) {
                    throw IllegalArgumentException(
                        "Argument \"usrAgentAssignmentDetailId\" of type integer does not support null values"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"usrAgentAssignmentDetailId\" is missing and does not have an android:defaultValue"
                )
            }
            val __usrCode : String?
            if (savedStateHandle.contains("usrCode")) {
                __usrCode = savedStateHandle["usrCode"]
                if (__usrCode == null) {
                    throw IllegalArgumentException(
                        "Argument \"usrCode\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"usrCode\" is missing and does not have an android:defaultValue"
                )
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
            // A missing timeFlag defaults to false, but a present key with a null value throws,
            // unlike fromBundle, where the same null reads as false.
            val __timeFlag : Boolean?
            if (savedStateHandle.contains("timeFlag")) {
                __timeFlag = savedStateHandle["timeFlag"]
                if (__timeFlag == null) {
                    throw IllegalArgumentException(
                        "Argument \"timeFlag\" of type boolean does not support null values"
                    )
                }
            } else {
                __timeFlag = false
            }
            // Each required local is non-null at this point, because every null or missing branch
            // above throws, so the smart casts satisfy the non-null constructor parameters.
            return ScheduleDetailsClockInArgs(__usrAssignmentDetailId, __usrAgentAssignmentDetailId,
                    __usrCode, __usrServiceType, __startDate, __endDate, __timeFlag)
        }
    }
}
