/*
 * Supplies a ViewModelProvider.Factory: the owner's default factory if the owner offers one,
 * otherwise the default factory of the held fragment.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider2(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // If the owner does not offer a default factory, the fragment's factory is returned in its
        // place.
        return (this.ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: this.fragment.defaultViewModelProviderFactory
    }
}
