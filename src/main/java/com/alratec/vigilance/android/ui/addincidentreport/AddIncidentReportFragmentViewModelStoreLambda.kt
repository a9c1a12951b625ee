/*
 * Returns the ViewModelStore of the owner held in a Lazy, so the owner is looked up only when the
 * store is asked for, not when this object is built.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AddIncidentReportFragmentViewModelStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
