/*
 * Supplies creation extras for building a view model, tried in a fixed order.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?,
                                  private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Uses the producer's result if non-null, else the lazy owner's default extras if it
        // offers them, else empty extras.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
