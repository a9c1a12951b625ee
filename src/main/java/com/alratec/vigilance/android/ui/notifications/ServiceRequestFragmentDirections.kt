/*
 * Provides the only navigation action from the service request screen, a direction to the home
 * destination by its action id that carries no arguments.
 */
package com.alratec.vigilance.android.ui.notifications

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alratec.vigilance.android.R

public class ServiceRequestFragmentDirections private constructor() {
  public companion object {
    public fun actionServiceRequestFragmentToNavigationHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_serviceRequestFragment_to_navigation_home)
  }
}
