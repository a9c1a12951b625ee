/*
 * Supplies the activity's default ViewModelProvider.Factory, read from the activity on each invoke
 * rather than captured at construction.
 */
package com.alratec.vigilance.android.ui.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {

    public override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
