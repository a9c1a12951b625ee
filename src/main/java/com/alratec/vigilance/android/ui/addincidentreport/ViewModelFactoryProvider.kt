/*
 * Picks the ViewModelProvider.Factory. It uses the default factory of the owner that
 * FragmentViewModelLazyKt.`_access$viewModels$lambda_1` returns for ownerDelegate if that owner
 * has one, and otherwise falls back to the fragment's own default factory.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<*>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory>
{
    override fun invoke(): ViewModelProvider.Factory
    {
        val owner = FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(ownerDelegate)
        // An owner that does not implement HasDefaultViewModelProviderFactory gives null here,
        // which leads to the fragment fallback below.
        val defaultViewModelProviderFactory = if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            null

        return defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
