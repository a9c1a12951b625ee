/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner. A producer returning any
 * other type makes the cast throw ClassCastException.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AddIncidentReportFragmentViewModelsOwnerLambda(private val ownerProducer: Function0<*>): Lambda<ViewModelStoreOwner>(0),
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
