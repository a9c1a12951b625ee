/*
 * Provides the navigation actions for the SOS screen. Each factory wraps one action id in an
 * argument-free NavDirections, leading to home, SOS deactivation or the alert detail screen.
 */
package com.alratec.vigilance.android.ui.SOSAlert

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alratec.vigilance.android.R

/**
 * The private constructor means the directions are reached only through the companion factories.
 */
class SOSFragmentDirections private constructor() {
  companion object {
    fun actionSOSFragmentToNavigationHome(): NavDirections = ActionOnlyNavDirections(R.id.action_SOSFragment_to_navigation_home)

    fun actionSOSFragmentToDeactivateSOSFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_SOSFragment_to_DeactivateSOSFragment)

    fun actionSOSFragmentToAlertsDetailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_SOSFragment_to_AlertsDetailFragment)
  }
}
