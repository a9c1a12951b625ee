/*
 * Builds the navigation actions that lead away from the incident report detail screen. Each
 * companion factory wraps its arguments in a private data class that implements NavDirections,
 * pairing a fixed action id with a Bundle of arguments. Callers hand the returned NavDirections to
 * navigation, and the private constructor keeps this holder from being instantiated. The Bundle
 * keys must match the argument names that each destination reads.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alratec.vigilance.android.R

class ViewIncidentReportDetailFragmentDirections private constructor() {
  private data class ActionViewIncidentReportDetailFragmentToEditIncidentReportFragment(
    public val usrIncidentDetailId: Int
  ) : NavDirections {
    /**
     * This id selects the action and destination in the navigation graph, so it must exist under
     * this exact resource name.
     */
    public override val actionId: Int = R.id.action_viewIncidentReportDetailFragment_to_editIncidentReportFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on every read of arguments, so two reads never share one instance.
        val result = Bundle()
        result.putInt("usrIncidentDetailId", this.usrIncidentDetailId)
        return result
      }
  }

  private data class ActionViewIncidentReportDetailFragmentToDocumentsFragment(
    public val screenName: String,
    public val usrCode: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_viewIncidentReportDetailFragment_to_documentsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // usrCode may be null; putString still stores the key with a null value, so the key is
        // present either way.
        result.putString("usrCode", this.usrCode)
        result.putString("screenName", this.screenName)
        return result
      }
  }

  private data class ActionViewIncidentReportDetailFragmentToIncidentReportHistoryFragment(
    public val incidentReportId: String,
    public val usrIncidentDetailId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_viewIncidentReportDetailFragment_to_incidentReportHistoryFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("incidentReportId", this.incidentReportId)
        result.putInt("usrIncidentDetailId", this.usrIncidentDetailId)
        return result
      }
  }

  public companion object {
    public
        /**
         * Passing 7 yields a bundle with usrIncidentDetailId set to 7 for the edit screen.
         */
        fun actionViewIncidentReportDetailFragmentToEditIncidentReportFragment(usrIncidentDetailId: Int):
        NavDirections =
        ActionViewIncidentReportDetailFragmentToEditIncidentReportFragment(usrIncidentDetailId)

    public
        /**
         * Only screenName is required, so a call with screenName alone sends usrCode as null.
         */
        fun actionViewIncidentReportDetailFragmentToDocumentsFragment(screenName: String, usrCode: String? =
        null): NavDirections =
        ActionViewIncidentReportDetailFragmentToDocumentsFragment(screenName, usrCode)

    public
        /**
         * Both values travel together, the string report id and the integer detail id, under their
         * own keys.
         */
        fun actionViewIncidentReportDetailFragmentToIncidentReportHistoryFragment(incidentReportId: String,
        usrIncidentDetailId: Int): NavDirections =
        ActionViewIncidentReportDetailFragmentToIncidentReportHistoryFragment(incidentReportId, usrIncidentDetailId)
  }
}
