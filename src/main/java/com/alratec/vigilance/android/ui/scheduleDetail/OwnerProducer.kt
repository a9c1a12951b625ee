/*
 * Wraps a producer of view model store owners and calls it afresh on every invocation, with no
 * caching.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
