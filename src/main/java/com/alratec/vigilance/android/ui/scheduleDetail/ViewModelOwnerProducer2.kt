/*
 * Calls the wrapped producer and casts the result to ViewModelStoreOwner, so a null result or a
 * result of another type throws.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer2(private val ownerProducer: Function0<Any?>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke() as ViewModelStoreOwner
    }
}
