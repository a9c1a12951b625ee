/*
 * Lets a plain Kotlin lambda be registered as a LiveData Observer, forwarding each emitted value
 * straight to that lambda. Identity comes from the lambda rather than the adapter object.
 */
package com.alratec.vigilance.android.ui.bottomNavigation

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData [Observer]; equality follows the wrapped function.
 */
internal class ObserverFunctionAdapter<T>(
    private val function:
    (T) -> Unit
) :
    Observer<T>,
    FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override
    fun equals(other: Any?): Boolean {
        // Two adapters that wrap the same lambda instance compare equal, so an equals-based lookup
        // treats a new adapter as the registered one.
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashes the lambda so the result stays consistent with equals.
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
