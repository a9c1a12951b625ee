/*
 * Function object that calls the given owner producer on each invocation and passes a null owner
 * through unchanged.
 */
package com.alratec.vigilance.android.ui.expenses

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProducerProvider(private val ownerProducer: () -> ViewModelStoreOwner?) : () -> ViewModelStoreOwner? {
    override fun invoke(): ViewModelStoreOwner? = ownerProducer.invoke()
}
