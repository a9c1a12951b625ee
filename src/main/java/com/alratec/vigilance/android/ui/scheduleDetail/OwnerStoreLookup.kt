/*
 * Gives the view model store of a lazily resolved owner, creating that owner on first use if still
 * pending.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreLookup(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
