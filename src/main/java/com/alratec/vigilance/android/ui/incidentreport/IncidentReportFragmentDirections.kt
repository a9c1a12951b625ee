/*
 * Builds the navigation actions that lead away from the incident report screen. Each private data
 * class pairs one fixed action id from R with the arguments that action needs. Its arguments
 * property packs them into a Bundle when read. The companion factories are the only way to make
 * these actions, and they return them typed as NavDirections, so callers see just an id and a
 * Bundle to hand to the navigation library. Because the classes are data classes, two actions with
 * the same values compare equal.
 */
package com.alratec.vigilance.android.ui.incidentreport

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.alratec.vigilance.android.R

class IncidentReportFragmentDirections private constructor() {
  private data class ActionIncidentReportFragmentToViewIncidentReportDetailFragment(
    public val usrIncidentDetailId: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_incidentReportFragment_to_viewIncidentReportDetailFragment

    /**
     * A new Bundle is built on every read, so changing a returned Bundle never alters the action
     * or later reads.
     */
    public override val arguments: Bundle
      @SuppressLint("Range")
      get() {
        val result = Bundle()
        result.putInt("usrIncidentDetailId", this.usrIncidentDetailId)
        return result
      }
  }

  private data class ActionIncidentReportFragmentToAddIncidentReportFragment(
    public val usrAssignmentDetailId: Int,
    public val usrCode: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_incidentReportFragment_to_addIncidentReportFragment

    public override val arguments: Bundle
      @SuppressLint("Range")
      get() {
        val result = Bundle()
        // putString stores even a null usrCode, so the "usrCode" key is always present in the
        // Bundle, holding either a string or null.
        result.putString("usrCode", this.usrCode)
        result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
        return result
      }
  }

  public companion object {
    public fun actionIncidentReportFragmentToViewIncidentReportDetailFragment(usrIncidentDetailId:
        Int): NavDirections = ActionIncidentReportFragmentToViewIncidentReportDetailFragment(usrIncidentDetailId)

    public
        /**
         * usrCode defaults to null, so callers that have no code can pass only the assignment
         * detail id.
         */
        fun actionIncidentReportFragmentToAddIncidentReportFragment(usrAssignmentDetailId: Int,
            usrCode: String? = null): NavDirections = ActionIncidentReportFragmentToAddIncidentReportFragment(usrAssignmentDetailId, usrCode)
  }
}
