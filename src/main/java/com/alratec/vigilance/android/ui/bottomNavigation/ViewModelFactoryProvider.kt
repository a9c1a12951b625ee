/*
 * Function object that returns the activity's default ViewModelProvider.Factory, read each time it
 * is invoked rather than at construction.
 */
package com.alratec.vigilance.android.ui.bottomNavigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

}
