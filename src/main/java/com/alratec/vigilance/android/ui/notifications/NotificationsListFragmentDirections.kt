/*
 * Builds the NavDirections for the two actions that leave the notifications list, and the private
 * constructor leaves the companion factories as the only way to get them. The home action carries
 * only its action id, while the service request action packs an id and a status into a Bundle.
 */
package com.alratec.vigilance.android.ui.notifications

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alratec.vigilance.android.R

class NotificationsListFragmentDirections private constructor() {
    /**
     * Private, so callers receive it only as NavDirections from the factory below; as a data
     * class, two instances with the same id and status are equal.
     */
    private data class ActionNotificationsListFragmentToServiceRequestFragment(
            val usrAssignmentDetailId: Int,
            val requestStatus: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_notificationsListFragment_to_serviceRequestFragment

        /**
         * Builds a fresh Bundle from the two fields on every read, so changes to one returned
         * Bundle do not affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("usrAssignmentDetailId", this.usrAssignmentDetailId)
                result.putString("requestStatus", this.requestStatus)
                return result
            }
    }

    companion object {
        fun actionNotificationsListFragmentToNavigationHome(): NavDirections =
                ActionOnlyNavDirections(R.id.action_notificationsListFragment_to_navigation_home)

        fun actionNotificationsListFragmentToServiceRequestFragment(usrAssignmentDetailId: Int,
                requestStatus: String): NavDirections =
                ActionNotificationsListFragmentToServiceRequestFragment(usrAssignmentDetailId,
                requestStatus)
    }
}
