/*
 * Builds the navigation actions that lead from this screen to its destinations. Actions without
 * arguments wrap a resource id in ActionOnlyNavDirections. Actions with arguments return private
 * data classes whose arguments getter packs each field into a Bundle under a fixed string key. The
 * receiving screen must read those same keys with matching types. Callers get only the
 * NavDirections interface, so they cannot reach the concrete classes.
 */
package com.alratec.vigilance.android.ui.schedule

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alratec.vigilance.android.R

/**
 * The private constructor blocks instances, so all access goes through the companion object.
 */
class ScheduleListFragmentDirections private constructor() {
  companion object {
    fun actionNavigationHomeToSOSFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_SOSFragment)

    fun actionNavigationHomeToDeactivateSOSFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_DeactivateSOSFragment)

    fun actionNavigationHomeToAlertsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_AlertsFragment)

    fun actionNavigationHomeToMapsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_MapsFragment)

    fun actionNavigationHomeToAlertsDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_AlertsDetailFragment)

    /**
     * Only the two ids and isSop are required. For example, calling with (5, 7, true) gives a
     * Bundle with usrAssignmentDetailId=5, usrAgentAssignmentDetailId=7 and isSop=true. The seven
     * string keys are still present, each mapped to null.
     */
    fun actionNavigationHomeToScheduleDetailFragment(
      usrAssignmentDetailId: Int,
      usrAgentAssignmentDetailId: Int,
      isSop: Boolean,
      usrCode: String? = null,
      usrServiceType: String? = null,
      startDate: String? = null,
      endDate: String? = null,
      currencyId: String? = null,
      currencyName: String? = null,
      currencyCode: String? = null
    ): NavDirections = ActionNavigationHomeToScheduleDetailFragment(
        usrAssignmentDetailId, usrAgentAssignmentDetailId, isSop, usrCode, usrServiceType, startDate,
        endDate, currencyId, currencyName, currencyCode)

    /**
     * All three arguments are required and non-null, so the receiving screen always gets a
     * non-null requestedOn and requestStatus.
     */
    fun actionNavigationHomeToNotificationsListFragment(
      usrAssignmentDetailId: Int,
      requestedOn: String,
      requestStatus: String
    ): NavDirections = ActionNavigationHomeToNotificationsListFragment(usrAssignmentDetailId,
        requestedOn, requestStatus)

    fun actionNavigationHomeToServiceRequestFragment(usrAssignmentDetailId: Int,
        requestStatus: String): NavDirections =
        ActionNavigationHomeToServiceRequestFragment(usrAssignmentDetailId, requestStatus)

    fun actionNavigationHomeToNavigationLivestream(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_navigation_livestream)

    /**
     * duration is nullable but has no default, so callers must pass it explicitly, even when it is
     * null. usrCode is the only non-null string here.
     */
    fun actionNavigationClockoutFragmentContainer(
      usrAssignmentDetailId: Int,
      usrAgentAssignmentDetailId: Int,
      usrAgentTimeEntryId: Int,
      usrCode: String,
      duration: String?,
      usrServiceType: String? = null,
      startDate: String? = null,
      endDate: String? = null
    ): NavDirections = ActionNavigationClockoutFragmentContainer(usrAssignmentDetailId,
        usrAgentAssignmentDetailId, usrAgentTimeEntryId, usrCode, duration, usrServiceType,
        startDate, endDate)
  }

  /**
   * As a data class, two instances with equal fields compare equal and share a hash code.
   */
  private data class ActionNavigationHomeToScheduleDetailFragment(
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
  ) : NavDirections {
    /**
     * The destination comes from this action id in the navigation resources, not from the class
     * name.
     */
    override val actionId: Int = R.id.action_navigation_home_to_scheduleDetailFragment

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        // Each read of arguments builds a fresh Bundle, so changing one returned Bundle does not
        // affect later reads.
        val result = Bundle()
        // putString with a null value still stores the key. A reader checking containsKey will see
        // it, and getString returns null.
        result.putString("usrCode", this.usrCode)
        result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
        result.putInt("usrAgentAssignmentDetailId", this.usrAgentAssignmentDetailId)
        result.putString("usrServiceType", this.usrServiceType)
        result.putString("startDate", this.startDate)
        result.putString("endDate", this.endDate)
        // The Boolean is stored with putBoolean, so the receiver must read it as a Boolean under
        // "isSop".
        result.putBoolean("isSop", this.isSop)
        result.putString("currencyId", this.currencyId)
        result.putString("currencyName", this.currencyName)
        result.putString("currencyCode", this.currencyCode)
        return result
      }
  }

  private data class ActionNavigationHomeToNotificationsListFragment(
    val usrAssignmentDetailId: Int,
    val requestedOn: String,
    val requestStatus: String
  ) : NavDirections {
    /**
     * This action id differs from the schedule-detail action, so the two navigations can target
     * different destinations.
     */
    override val actionId: Int = R.id.action_navigation_home_to_notificationsListFragment

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        // The Int goes in with putInt, so reading it with getString on the other side would not
        // return this value.
        val result = Bundle()
        result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
        result.putString("requestedOn", this.requestedOn)
        result.putString("requestStatus", this.requestStatus)
        return result
      }
  }

  private data class ActionNavigationHomeToServiceRequestFragment(
    val usrAssignmentDetailId: Int,
    val requestStatus: String
  ) : NavDirections {
    /**
     * Only the assignment id and request status travel with this action; no dates or codes are
     * included.
     */
    override val actionId: Int = R.id.action_navigation_home_to_serviceRequestFragment

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
        result.putString("requestStatus", this.requestStatus)
        return result
      }
  }

  /**
   * Unlike the detail action, usrAgentTimeEntryId is required here, and the Bundle carries no
   * isSop or currency fields.
   */
  private data class ActionNavigationClockoutFragmentContainer(
    val usrAssignmentDetailId: Int,
    val usrAgentAssignmentDetailId: Int,
    val usrAgentTimeEntryId: Int,
    val usrCode: String,
    val duration: String?,
    val usrServiceType: String? = null,
    val startDate: String? = null,
    val endDate: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_clockout_fragment_container

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        // Key order in the Bundle has no effect. Only the key names and value types must match
        // what the destination reads.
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
}
