/*
 * Builds NavDirections for the two actions that leave the submit screen: one to an expense view
 * and one to the clock-in schedule details. Each private data class pairs a fixed action id with a
 * fresh Bundle that is built on every read of arguments. Callers reach these classes only through
 * the companion factories, which return the NavDirections interface, and the private constructor
 * blocks instances of the outer class.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alratec.vigilance.android.R

class SubmitTimeExpensesFragmentDirections private constructor() {
  private data class ActionSubmitTimeExpensesFragmentToViewExpenseFragment(
    val usrAgentExpensesId: Int,
    val isSubmitted: Boolean = false
  ) : NavDirections {
    /**
     * This id has to match an action in the navigation graph, or navigating with it fails.
     */
    override val actionId: Int = R.id.action_submitTimeExpensesFragment_to_viewExpenseFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("usrAgentExpensesId", this.usrAgentExpensesId)
        result.putBoolean("isSubmitted", this.isSubmitted)
        return result
      }
  }

  private data class ActionSubmitTimeExpensesFragmentToScheduleDetailsClockIn(
    val usrAssignmentDetailId: Int,
    val usrAgentAssignmentDetailId: Int,
    val usrCode: String,
    val usrServiceType: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val timeFlag: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_submitTimeExpensesFragment_to_scheduleDetailsClockIn

    /**
     * usrCode is a non-null String here, while the Args class allows null. Optional values,
     * including timeFlag with its default of false, are always written to the bundle.
     */
    override val arguments: Bundle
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

  companion object {
    /**
     * isSubmitted defaults to false, and that value is written to the bundle as well.
     */
    fun actionSubmitTimeExpensesFragmentToViewExpenseFragment(
      usrAgentExpensesId: Int,
      isSubmitted: Boolean = false
    ): NavDirections = ActionSubmitTimeExpensesFragmentToViewExpenseFragment(usrAgentExpensesId,
        isSubmitted)

    /**
     * The defaults repeat those of the data class. Only the two ids and usrCode must be given by
     * the caller.
     */
    fun actionSubmitTimeExpensesFragmentToScheduleDetailsClockIn(
      usrAssignmentDetailId: Int,
      usrAgentAssignmentDetailId: Int,
      usrCode: String,
      usrServiceType: String? = null,
      startDate: String? = null,
      endDate: String? = null,
      timeFlag: Boolean = false
    ): NavDirections = ActionSubmitTimeExpensesFragmentToScheduleDetailsClockIn(usrAssignmentDetailId,
        usrAgentAssignmentDetailId, usrCode, usrServiceType, startDate, endDate, timeFlag)
  }
}
