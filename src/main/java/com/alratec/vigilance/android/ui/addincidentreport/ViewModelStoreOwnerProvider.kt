/*
 * Function0 that calls ownerProducer and casts the result to ViewModelStoreOwner. A null result,
 * or one of any other type, makes the cast throw.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerProvider(private val ownerProducer: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner>
{
    override fun invoke(): ViewModelStoreOwner
    {
        return ownerProducer() as ViewModelStoreOwner
    }
}
