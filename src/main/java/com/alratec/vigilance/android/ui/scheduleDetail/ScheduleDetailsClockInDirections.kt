/*
 * Builds the navigation actions that leave the clock-in schedule screen, going either to a
 * location map or to the clock-out screen. Callers get a NavDirections from one of the two
 * companion factories. Each private data class holds its arguments and packs them under fixed keys
 * into a Bundle whenever arguments is read, next to the resource id the navigator uses to find the
 * destination. The key strings must match the argument names the destination reads.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.model.locationdetails.Latitude
import com.alratec.vigilance.android.data.remote.model.locationdetails.Longitude
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; only its companion factories are
 * used.
 */
class ScheduleDetailsClockInDirections private constructor(){
    /**
     * Because this is a data class, two actions with equal coordinates and strings compare equal.
     */
    private data class ActionScheduleDetailsClockInToLocationDetailMapFragment(
        val latitude: Latitude,
        val longitude: Longitude,
        val mapLocation: String?,
        val type: String? = "null",
        val time: String? = "null"
    ) : NavDirections {
        override val actionId = R.id.action_scheduleDetailsClockIn_to_locationDetailMapFragment

        /**
         * A new Bundle is built on every read, so changing one returned Bundle does not affect
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the Latitude class rather than the value, so every call
                // takes the same branch; if Latitude is neither Parcelable nor Serializable,
                // reading arguments throws instead of returning a partial Bundle.
                if (Parcelable::class.java.isAssignableFrom(Latitude::class.java)) {
                    result.putParcelable("latitude", this.latitude as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Latitude::class.java)) {
                    result.putSerializable("latitude", this.latitude as Serializable)
                } else {
                    throw UnsupportedOperationException(Latitude::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Longitude::class.java)) {
                    result.putParcelable("longitude", this.longitude as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Longitude::class.java)) {
                    result.putSerializable("longitude", this.longitude as Serializable)
                } else {
                    throw UnsupportedOperationException(Longitude::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // mapLocation may be null and is then stored as a null string under its key.
                result.putString("mapLocation", this.mapLocation)
                // Unless the caller passes values, type and time hold the four-character text
                // "null" rather than a null reference, so the receiver sees a non-null string.
                result.putString("type", this.type)
                result.putString("time", this.time)
                return result
            }
    }

    private data class ActionScheduleDetailsClockInToScheduleDetailsClockOut(
        val usrAssignmentDetailId: Int,
        val usrAgentAssignmentDetailId: Int,
        val usrAgentTimeEntryId: Int,
        val usrCode: String,
        val duration: String?,
        val usrServiceType: String? = null,
        val startDate: String? = null,
        val endDate: String? = null) : NavDirections {
        override val actionId = R.id.action_scheduleDetailsClockIn_to_scheduleDetailsClockOut

        /**
         * The three ids are stored as ints. All five strings except usrCode may be null, including
         * duration, which the factory requires but types as nullable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
                result.putInt("usrAgentAssignmentDetailId", this.usrAgentAssignmentDetailId)
                result.putInt("usrAgentTimeEntryId", this.usrAgentTimeEntryId)
                result.putString("usrCode", this.usrCode)
                result.putString("usrServiceType", this.usrServiceType)
                result.putString("startDate", this.startDate)
                result.putString("endDate", this.endDate)
                result.putString("duration", this.duration)
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface, so callers cannot depend on the private class.
         */
        fun actionScheduleDetailsClockInToLocationDetailMapFragment(
            latitude: Latitude,
            longitude: Longitude,
            mapLocation: String?,
            type: String? = "null",
            time: String? = "null"
        ): NavDirections = ActionScheduleDetailsClockInToLocationDetailMapFragment(latitude,
                longitude, mapLocation, type, time)

        /**
         * Parameters are passed in constructor order, with duration coming before the optional
         * service type and dates.
         */
        fun actionScheduleDetailsClockInToScheduleDetailsClockOut(
            usrAssignmentDetailId: Int,
            usrAgentAssignmentDetailId: Int,
            usrAgentTimeEntryId: Int,
            usrCode: String,
            duration: String?,
            usrServiceType: String? = null,
            startDate: String? = null,
            endDate: String? = null): NavDirections =
                ActionScheduleDetailsClockInToScheduleDetailsClockOut(usrAssignmentDetailId,
                        usrAgentAssignmentDetailId, usrAgentTimeEntryId, usrCode, duration,
                        usrServiceType, startDate, endDate)
    }
}
