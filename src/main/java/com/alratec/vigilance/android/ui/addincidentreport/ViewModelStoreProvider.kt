/*
 * Function0 that returns the viewModelStore of whatever
 * FragmentViewModelLazyKt.`_access$viewModels$lambda_1` yields for ownerDelegate. The lookup runs
 * on each invoke and nothing is kept in this class.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val ownerDelegate: Lazy<*>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore>
{
    override fun invoke(): ViewModelStore
    {
        return FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(ownerDelegate).viewModelStore
    }
}
