/*
 * Asks Google Play whether a newer version of the app exists and, if an immediate update is
 * allowed, starts Play's blocking update flow over the given activity. The check runs
 * asynchronously, and the flow starts only inside its success listener. Failures and
 * non-qualifying updates do nothing.
 */
package com.alratec.vigilance.android.utils

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity

class CheckAppVersionUpdate {
    /**
     * Assigned at the start of each checkForAppUpdate call, before the listener that later uses it
     * to start the flow.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    fun checkForAppUpdate(context: BottomNavigationActivity) {
        appUpdateManager = AppUpdateManagerFactory.create(context)

        // Checks that the platform will allow the specified type of update.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                val options: AppUpdateOptions =
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                appUpdateManager.startUpdateFlow(appUpdateInfo, context, options)
            }
        }
    }
}
