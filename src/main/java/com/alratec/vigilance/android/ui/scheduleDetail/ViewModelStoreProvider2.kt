/*
 * Returns the lazily supplied owner's ViewModelStore, and resolves that owner the first time this
 * is called.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.ownerDelegate.value.viewModelStore
    }
}
