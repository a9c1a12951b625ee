/*
 * Returns the ViewModelStore of the lazily supplied owner, resolving that owner the first time it
 * is needed.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider1(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.ownerDelegate.value.viewModelStore
    }
}
