/*
 * Yields CreationExtras on demand, preferring the optional producer and falling back to the
 * activity's defaultViewModelCreationExtras when it is null.
 */
package com.alratec.vigilance.android.ui.bottomNavigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()?: activity.defaultViewModelCreationExtras
}
