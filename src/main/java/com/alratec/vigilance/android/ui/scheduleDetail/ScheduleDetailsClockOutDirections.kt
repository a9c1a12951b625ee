/*
 * Builds the navigation requests that leave the clock-out screen for one of three destinations,
 * each wrapped as a NavDirections object. Callers use only the companion factories, which pass
 * their arguments positionally into private data classes. Each data class pairs a fixed action
 * resource id with an arguments getter that copies its fields into a Bundle under string keys. The
 * navigation library reads actionId and arguments together, so those keys must match the argument
 * names the destination declares.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.os.Bundle

import androidx.navigation.NavDirections

import com.alratec.vigilance.android.R

/**
 * The private constructor means this class is never instantiated, and the companion object is its
 * only entry point.
 */
public class ScheduleDetailsClockOutDirections private constructor() {
  /**
   * Because it is a data class, two requests with equal field values are equal and share a
   * hashCode.
   */
  private data class ActionScheduleDetailsClockOutToScheduleDetailsClockIn(
    public val usrAssignmentDetailId: Int,
    public val usrAgentAssignmentDetailId: Int,
    public val usrCode: String,
    public val usrServiceType: String? = null,
    public val startDate: String? = null,
    public val endDate: String? = null,
    public val timeFlag: Boolean = false,
  ) : NavDirections {
    /**
     * This resource id selects which navigation action runs, and the Bundle from arguments travels
     * with it.
     */
    public override val actionId: Int =
        R.id.action_scheduleDetailsClockOut_to_scheduleDetailsClockIn

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, so changing one returned bundle does not affect
        // later reads.
        val result = Bundle()
        result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
        result.putInt("usrAgentAssignmentDetailId", this.usrAgentAssignmentDetailId)
        result.putString("usrCode", this.usrCode)
        // Null optional strings are still put, so these keys are always present and may map to
        // null.
        result.putString("usrServiceType", this.usrServiceType)
        result.putString("startDate", this.startDate)
        result.putString("endDate", this.endDate)
        // timeFlag is false unless the caller passes true.
        result.putBoolean("timeFlag", this.timeFlag)
        return result
      }
  }

  /**
   * Here isSop has no default and must always be supplied, and usrCode is nullable, unlike in the
   * two clock-in actions.
   */
  private data class ActionScheduleDetailsClockOutToScheduleDetailFragment(
    public val usrAssignmentDetailId: Int,
    public val usrAgentAssignmentDetailId: Int,
    public val isSop: Boolean,
    public val usrCode: String? = null,
    public val usrServiceType: String? = null,
    public val startDate: String? = null,
    public val endDate: String? = null,
    public val currencyId: String? = null,
    public val currencyName: String? = null,
    public val currencyCode: String? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_scheduleDetailsClockOut_to_scheduleDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Put order does not matter, because Bundle entries are looked up by key.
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
  }

  /**
   * Its fields, defaults and bundle keys match the first class exactly, and only the action id
   * differs.
   */
  private data class ActionScheduleDetailsClockOutToScheduleDetailsClockIn2(
    public val usrAssignmentDetailId: Int,
    public val usrAgentAssignmentDetailId: Int,
    public val usrCode: String,
    public val usrServiceType: String? = null,
    public val startDate: String? = null,
    public val endDate: String? = null,
    public val timeFlag: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_scheduleDetailsClockOut_to_scheduleDetailsClockIn2

    public override val arguments: Bundle
      get() {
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
  }

  public companion object {
    /**
     * For example, calling this with (5, 7, "A") yields usrAssignmentDetailId=5,
     * usrAgentAssignmentDetailId=7, usrCode="A", null for usrServiceType, startDate and endDate,
     * and timeFlag=false.
     */
    public fun actionScheduleDetailsClockOutToScheduleDetailsClockIn(
      usrAssignmentDetailId: Int,
      usrAgentAssignmentDetailId: Int,
      usrCode: String,
      usrServiceType: String? = null,
      startDate: String? = null,
      endDate: String? = null,
      timeFlag: Boolean = false,
    ): NavDirections =
        ActionScheduleDetailsClockOutToScheduleDetailsClockIn(usrAssignmentDetailId,
                usrAgentAssignmentDetailId, usrCode, usrServiceType, startDate, endDate, timeFlag)

    /**
     * Only the first three parameters are required, and all seven optional ones default to null.
     */
    public fun actionScheduleDetailsClockOutToScheduleDetailFragment(
      usrAssignmentDetailId: Int,
      usrAgentAssignmentDetailId: Int,
      isSop: Boolean,
      usrCode: String? = null,
      usrServiceType: String? = null,
      startDate: String? = null,
      endDate: String? = null,
      currencyId: String? = null,
      currencyName: String? = null,
      currencyCode: String? = null,
    ): NavDirections =
        ActionScheduleDetailsClockOutToScheduleDetailFragment(usrAssignmentDetailId,
                usrAgentAssignmentDetailId, isSop, usrCode, usrServiceType, startDate, endDate,
                currencyId, currencyName, currencyCode)

    /**
     * Its result differs from the first factory's only in actionId, so the choice between them
     * decides which navigation action runs.
     */
    public fun actionScheduleDetailsClockOutToScheduleDetailsClockIn2(
      usrAssignmentDetailId: Int,
      usrAgentAssignmentDetailId: Int,
      usrCode: String,
      usrServiceType: String? = null,
      startDate: String? = null,
      endDate: String? = null,
      timeFlag: Boolean = false,
    ): NavDirections =
        ActionScheduleDetailsClockOutToScheduleDetailsClockIn2(usrAssignmentDetailId,
                usrAgentAssignmentDetailId, usrCode, usrServiceType, startDate, endDate, timeFlag)
  }
}
