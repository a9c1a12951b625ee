/*
 * Wraps the navigation action from the alert detail destination to the alerts destination; it
 * passes no arguments, so it carries only an action id.
 */
package com.alratec.vigilance.android.ui.alerts

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alratec.vigilance.android.R

class AlertsDetailFragmentDirections private constructor() {
    companion object {
        fun actionNavigationAlertsDetailFragmentToAlerts(): NavDirections =
                ActionOnlyNavDirections(R.id.action_navigation_AlertsDetailFragment_to_alerts)
    }
}
