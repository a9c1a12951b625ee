/*
 * Supplies CreationExtras for a view model lookup, preferring the caller's producer and otherwise
 * using the activity's default extras.
 */
package com.alratec.vigilance.android.ui.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val thisViewModels: ComponentActivity
) : Function0<CreationExtras> {

    public override fun invoke(): CreationExtras {
        val function0: Function0<CreationExtras?>? = extrasProducer
        if (function0 != null) {
            val extras = function0.invoke()
            // A null producer and a null result both fall through to the defaults, so invoke never
            // returns null.
            if (extras != null) {
                return extras
            }
        }
        return thisViewModels.defaultViewModelCreationExtras
    }
}
