/*
 * Function object that returns the activity's ViewModelStore, read at invoke time rather than when
 * constructed.
 */
package com.alratec.vigilance.android.ui.bottomNavigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
