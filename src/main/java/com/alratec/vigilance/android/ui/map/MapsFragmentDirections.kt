/*
 * Builds argument-free navigation directions for three actions leaving the maps screen, each
 * wrapping one resource action id in an ActionOnlyNavDirections.
 */
package com.alratec.vigilance.android.ui.map

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alratec.vigilance.android.R

/**
 * The private constructor prevents instances, so the companion functions are the only way to use
 * this class.
 */
class MapsFragmentDirections private constructor() {
  companion object {
    fun actionNavigationMapsToSOSFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_maps_to_SOSFragment)

    fun actionNavigationMapsToDeactivateSOSFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_maps_to_DeactivateSOSFragment)

    fun actionNavigationMapsToAlertsDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_maps_to_AlertsDetailFragment)
  }
}
