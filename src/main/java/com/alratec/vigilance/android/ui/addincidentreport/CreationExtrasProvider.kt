/*
 * Supplies CreationExtras for view model creation: a non-null result from extrasProducer wins,
 * otherwise the default extras of the owner that
 * FragmentViewModelLazyKt.`_access$viewModels$lambda_1` returns for ownerDelegate are used, and
 * CreationExtras.Empty is the final fallback.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(private val extrasProducer: Function0<*>?, private val ownerDelegate: Lazy<*>) : Lambda<CreationExtras>(0), Function0<CreationExtras>
{
    override fun invoke(): CreationExtras
    {
        // A missing producer and a producer that returns null both fall through to the owner
        // lookup, while a non-null result of another type makes this cast throw.
        var creationExtras = extrasProducer?.invoke() as CreationExtras?

        if (creationExtras != null)
        {
            return creationExtras
        }

        val owner = FragmentViewModelLazyKt.`_access$viewModels$lambda_1`(ownerDelegate)
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
