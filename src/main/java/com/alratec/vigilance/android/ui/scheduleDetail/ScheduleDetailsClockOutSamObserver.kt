/*
 * Adapts a Kotlin function to a lifecycle Observer, so each changed value goes straight to that
 * function.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ScheduleDetailsClockOutSamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?) =
        other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    /**
     * The hash uses only the wrapped function, just as equals does, so equal wrappers give equal
     * hashes.
     */
    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(value: Any?) = function.invoke(value)
}
