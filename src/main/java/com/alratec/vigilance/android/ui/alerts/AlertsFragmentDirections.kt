/*
 * Wraps the three navigation actions from the alerts destination to the SOS, SOS-deactivation and
 * alert-detail destinations; none passes arguments, so each call returns a fresh action holding
 * only its id.
 */
package com.alratec.vigilance.android.ui.alerts

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alratec.vigilance.android.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class AlertsFragmentDirections private constructor() {
    companion object {
        fun actionNavigationAlertsToSOSFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_alerts_to_SOSFragment)

        fun actionNavigationAlertsToDeactivateSOSFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_alerts_to_DeactivateSOSFragment)

        fun actionNavigationAlertsToAlertsDetailFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_alerts_to_AlertsDetailFragment)
    }
}
