/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each onChanged value to it
 * unchanged.
 */
package com.alratec.vigilance.android.ui.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LoginObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {

    /**
     * Equality and hashCode both go through the wrapped function, so two adapters around the same
     * function are equal wherever observers are matched by equality.
     */
    public override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    public override fun getFunctionDelegate(): Function<*> {
        return function
    }

    public override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    public override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
}
