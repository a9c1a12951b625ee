/*
 * Navigation actions leaving the SOS-deactivation screen, each wrapping a fixed action ID in an
 * argument-free NavDirections for NavController.navigate.
 */
package com.alratec.vigilance.android.ui.deactivateSOS

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alratec.vigilance.android.R

/**
 * The private constructor leaves only the companion's factory methods for use.
 */
class DeactivateSOSFragmentDirections private constructor() {
  companion object {
    fun actionDeactivateSOSFragmentToNavigationHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_DeactivateSOSFragment_to_navigation_home)

    fun actionDeactivateSOSFragmentToAlertsDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_DeactivateSOSFragment_to_AlertsDetailFragment)
  }
}
