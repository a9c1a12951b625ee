/*
 * Returns the activity's ViewModelStore on demand, so the view models it yields live in that
 * activity's store.
 */
package com.alratec.vigilance.android.ui.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelStore> {

    public override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
