/*
 * Builds the navigation requests for every action that leaves the schedule-detail screen, each
 * pairing a fixed action id from R.id with a Bundle of arguments for the destination. The private
 * data classes cannot be created directly; callers get them only through the companion factory
 * functions, which return them typed as NavDirections. Actions without arguments use
 * ActionOnlyNavDirections instead of a class of their own. Each factory copies its parameters and
 * defaults into the matching class unchanged, and the arguments getter turns them into Bundle
 * entries whose keys must match the argument names the destination screen reads.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alratec.vigilance.android.R

/**
 * The private constructor keeps this class from being instantiated, so only its companion
 * functions are usable.
 */
class ScheduleDetailFragmentDirections private constructor() {
  /**
   * Being a data class, two instances built from equal values compare equal and share a hash code,
   * which matters if directions are stored or compared.
   */
  private data class ActionScheduleDetailFragmentToDocumentsFragment(
    val screenName: String,
    val usrCode: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_scheduleDetailFragment_to_documentsFragment

    /**
     * As a getter, this builds a new Bundle on every read, so changing a returned Bundle never
     * affects this object. A null usrCode is still written, so the key is present with a null
     * value rather than absent.
     */
    override val arguments: Bundle get() = Bundle().apply {
        // The labelled this names the directions object, because inside apply the plain receiver
        // is the Bundle.
        putString("usrCode", this@ActionScheduleDetailFragmentToDocumentsFragment.usrCode)
        putString("screenName", this@ActionScheduleDetailFragmentToDocumentsFragment.screenName)
      }
  }

  /**
   * Every parameter has a default, so this action can be built with no arguments at all.
   */
  private data class ActionScheduleDetailFragmentToExpensesFragment(
    val usrAssignmentDetailId: Int = 0,
    val currencyId: String? = null,
    val currencyName: String? = null,
    val currencyCode: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_scheduleDetailFragment_to_expensesFragment

    /**
     * Example: built with only defaults, the Bundle holds usrAssignmentDetailId = 0 and null for
     * currencyId, currencyName and currencyCode.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putInt("usrAssignmentDetailId",
            this@ActionScheduleDetailFragmentToExpensesFragment.usrAssignmentDetailId)
        putString("currencyId", this@ActionScheduleDetailFragmentToExpensesFragment.currencyId)
        putString("currencyName", this@ActionScheduleDetailFragmentToExpensesFragment.currencyName)
        putString("currencyCode", this@ActionScheduleDetailFragmentToExpensesFragment.currencyCode)
      }
  }

  /**
   * Unlike the expenses action, the assignment detail id is required here and has no default.
   */
  private data class ActionScheduleDetailFragmentToIncidentReportFragment(
    val usrAssignmentDetailId: Int,
    val usrCode: String? = null
  ) : NavDirections {
    /**
     * The action id is a stored value fixed per class, whatever arguments are passed.
     */
    override val actionId: Int =
        R.id.action_scheduleDetailFragment_to_incidentReportFragment

    override val arguments: Bundle get() = Bundle().apply {
        putString("usrCode", this@ActionScheduleDetailFragmentToIncidentReportFragment.usrCode)
        putInt("usrAssignmentDetailId",
            this@ActionScheduleDetailFragmentToIncidentReportFragment.usrAssignmentDetailId)
      }
  }

  /**
   * Carries only the assignment detail id, written as an Int entry.
   */
  private data class ActionScheduleDetailFragmentToLocationDetailsFragment(
    val usrAssignmentDetailId: Int
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_scheduleDetailFragment_to_locationDetailsFragment

    override val arguments: Bundle get() = Bundle().apply {
        putInt("usrAssignmentDetailId",
            this@ActionScheduleDetailFragmentToLocationDetailsFragment.usrAssignmentDetailId)
      }
  }

  /**
   * Same shape as the location-details action but bound to a different action id.
   */
  private data class ActionScheduleDetailFragmentToRequestDetailsFragment(
    val usrAssignmentDetailId: Int
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_scheduleDetailFragment_to_requestDetailsFragment

    override val arguments: Bundle get() = Bundle().apply {
        putInt("usrAssignmentDetailId",
            this@ActionScheduleDetailFragmentToRequestDetailsFragment.usrAssignmentDetailId)
      }
  }

  /**
   * The two ids and usrCode are required and non-null, while the service type and dates may be
   * null.
   */
  private data class ActionScheduleDetailFragmentToScheduleDetailsClockIn(
    val usrAssignmentDetailId: Int,
    val usrAgentAssignmentDetailId: Int,
    val usrCode: String,
    val usrServiceType: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val timeFlag: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_scheduleDetailFragment_to_scheduleDetailsClockIn

    override val arguments: Bundle get() = Bundle().apply {
        putInt("usrAssignmentDetailId",
            this@ActionScheduleDetailFragmentToScheduleDetailsClockIn.usrAssignmentDetailId)
        putInt("usrAgentAssignmentDetailId",
            this@ActionScheduleDetailFragmentToScheduleDetailsClockIn.usrAgentAssignmentDetailId)
        putString("usrCode", this@ActionScheduleDetailFragmentToScheduleDetailsClockIn.usrCode)
        putString("usrServiceType",
            this@ActionScheduleDetailFragmentToScheduleDetailsClockIn.usrServiceType)
        putString("startDate", this@ActionScheduleDetailFragmentToScheduleDetailsClockIn.startDate)
        putString("endDate", this@ActionScheduleDetailFragmentToScheduleDetailsClockIn.endDate)
        // timeFlag is always written as a Boolean, and is false unless the caller sets it.
        putBoolean("timeFlag",
            this@ActionScheduleDetailFragmentToScheduleDetailsClockIn.timeFlag)
      }
  }

  /**
   * duration has no default but accepts null, so callers must pass it explicitly even when they
   * have no value. This action also carries usrAgentTimeEntryId, which the clock-in action does
   * not.
   */
  private data class ActionScheduleDetailFragmentToScheduleDetailsClockOut(
    val usrAssignmentDetailId: Int,
    val usrAgentAssignmentDetailId: Int,
    val usrAgentTimeEntryId: Int,
    val usrCode: String,
    val duration: String?,
    val usrServiceType: String? = null,
    val startDate: String? = null,
    val endDate: String? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_scheduleDetailFragment_to_scheduleDetailsClockOut

    /**
     * Every field becomes an entry, so nullable strings are present with null values, not missing.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putInt("usrAssignmentDetailId",
            this@ActionScheduleDetailFragmentToScheduleDetailsClockOut.usrAssignmentDetailId)
        putInt("usrAgentAssignmentDetailId",
            this@ActionScheduleDetailFragmentToScheduleDetailsClockOut.usrAgentAssignmentDetailId)
        putInt("usrAgentTimeEntryId",
            this@ActionScheduleDetailFragmentToScheduleDetailsClockOut.usrAgentTimeEntryId)
        putString("usrCode", this@ActionScheduleDetailFragmentToScheduleDetailsClockOut.usrCode)
        putString("usrServiceType",
            this@ActionScheduleDetailFragmentToScheduleDetailsClockOut.usrServiceType)
        putString("startDate", this@ActionScheduleDetailFragmentToScheduleDetailsClockOut.startDate)
        putString("endDate", this@ActionScheduleDetailFragmentToScheduleDetailsClockOut.endDate)
        putString("duration", this@ActionScheduleDetailFragmentToScheduleDetailsClockOut.duration)
      }
  }

  /**
   * usrCode is optional here, unlike the clock-in and clock-out actions where it is a required
   * non-null String.
   */
  private data class ActionScheduleDetailFragmentToSubmitTimeExpensesFragment(
    val usrAssignmentDetailId: Int,
    val usrAgentAssignmentDetailId: Int,
    val usrCode: String? = null,
    val usrServiceType: String? = null,
    val startDate: String? = null,
    val endDate: String? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_scheduleDetailFragment_to_submitTimeExpensesFragment

    override val arguments: Bundle get() = Bundle().apply {
        putString("usrCode", this@ActionScheduleDetailFragmentToSubmitTimeExpensesFragment.usrCode)
        putInt("usrAssignmentDetailId",
            this@ActionScheduleDetailFragmentToSubmitTimeExpensesFragment.usrAssignmentDetailId)
        putInt("usrAgentAssignmentDetailId",
            this@ActionScheduleDetailFragmentToSubmitTimeExpensesFragment.usrAgentAssignmentDetailId)
        putString("usrServiceType",
            this@ActionScheduleDetailFragmentToSubmitTimeExpensesFragment.usrServiceType)
        putString("startDate",
            this@ActionScheduleDetailFragmentToSubmitTimeExpensesFragment.startDate)
        putString("endDate", this@ActionScheduleDetailFragmentToSubmitTimeExpensesFragment.endDate)
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, so the chat destination receives no
     * arguments from this screen.
     */
    fun actionScheduleDetailFragmentToChatFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scheduleDetailFragment_to_chatFragment)

    fun actionScheduleDetailFragmentToNavigationLivestream(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scheduleDetailFragment_to_navigation_livestream)

    fun actionScheduleDetailFragmentToAgentViewMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scheduleDetailFragment_to_agentViewMapFragment)

    fun actionScheduleDetailFragmentToSOSFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scheduleDetailFragment_to_SOSFragment)

    /**
     * The SOS and deactivate-SOS actions are separate ids, so callers pick which one to use before
     * navigating.
     */
    fun actionScheduleDetailFragmentToDeactivateSOSFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scheduleDetailFragment_to_DeactivateSOSFragment)

    /**
     * The defaults repeat those of the data class, so omitting usrCode gives a Bundle whose
     * usrCode entry is null.
     */
    fun actionScheduleDetailFragmentToIncidentReportFragment(
      usrAssignmentDetailId: Int,
      usrCode: String? = null
    ): NavDirections =
        ActionScheduleDetailFragmentToIncidentReportFragment(usrAssignmentDetailId, usrCode)

    fun actionScheduleDetailFragmentToRequestDetailsFragment(usrAssignmentDetailId: Int):
        NavDirections = ActionScheduleDetailFragmentToRequestDetailsFragment(usrAssignmentDetailId)

    /**
     * screenName comes first and is required, and usrCode may be left out.
     */
    fun actionScheduleDetailFragmentToDocumentsFragment(screenName: String, usrCode: String? =
        null): NavDirections = ActionScheduleDetailFragmentToDocumentsFragment(screenName, usrCode)

    fun actionScheduleDetailFragmentToLocationDetailsFragment(usrAssignmentDetailId: Int):
        NavDirections = ActionScheduleDetailFragmentToLocationDetailsFragment(usrAssignmentDetailId)

    /**
     * Arguments pass through in declaration order. Example: (12, 34, "A") gives a Bundle with
     * usrAssignmentDetailId = 12, usrAgentAssignmentDetailId = 34, usrCode = "A", null dates and
     * service type, and timeFlag = false.
     */
    fun actionScheduleDetailFragmentToScheduleDetailsClockIn(
      usrAssignmentDetailId: Int,
      usrAgentAssignmentDetailId: Int,
      usrCode: String,
      usrServiceType: String? = null,
      startDate: String? = null,
      endDate: String? = null,
      timeFlag: Boolean = false
    ): NavDirections = ActionScheduleDetailFragmentToScheduleDetailsClockIn(usrAssignmentDetailId,
        usrAgentAssignmentDetailId, usrCode, usrServiceType, startDate, endDate, timeFlag)

    /**
     * Calling with no arguments gives the all-default expenses action described above.
     */
    fun actionScheduleDetailFragmentToExpensesFragment(
      usrAssignmentDetailId: Int = 0,
      currencyId: String? = null,
      currencyName: String? = null,
      currencyCode: String? = null
    ): NavDirections = ActionScheduleDetailFragmentToExpensesFragment(usrAssignmentDetailId,
        currencyId, currencyName, currencyCode)

    /**
     * duration follows usrCode positionally, so callers passing positional arguments must put it
     * before usrServiceType.
     */
    fun actionScheduleDetailFragmentToScheduleDetailsClockOut(
      usrAssignmentDetailId: Int,
      usrAgentAssignmentDetailId: Int,
      usrAgentTimeEntryId: Int,
      usrCode: String,
      duration: String?,
      usrServiceType: String? = null,
      startDate: String? = null,
      endDate: String? = null
    ): NavDirections = ActionScheduleDetailFragmentToScheduleDetailsClockOut(usrAssignmentDetailId,
        usrAgentAssignmentDetailId, usrAgentTimeEntryId, usrCode, duration, usrServiceType,
        startDate, endDate)

    /**
     * Unlike clock-out, this action has no time-entry id or duration, only the two assignment ids
     * with an optional code, service type and dates.
     */
    fun actionScheduleDetailFragmentToSubmitTimeExpensesFragment(
      usrAssignmentDetailId: Int,
      usrAgentAssignmentDetailId: Int,
      usrCode: String? = null,
      usrServiceType: String? = null,
      startDate: String? = null,
      endDate: String? = null
    ): NavDirections = ActionScheduleDetailFragmentToSubmitTimeExpensesFragment(usrAssignmentDetailId,
        usrAgentAssignmentDetailId, usrCode, usrServiceType, startDate, endDate)
  }
}
