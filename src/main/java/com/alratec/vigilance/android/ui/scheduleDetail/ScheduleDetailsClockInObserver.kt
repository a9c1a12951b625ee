package com.alratec.vigilance.android.ui.scheduleDetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a plain function as a lifecycle Observer. Equality and hash follow the wrapped function,
 * so two wrappers of it match.
 */
class ScheduleDetailsClockInObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function, so the observer can be removed again
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Kept consistent with equals, which compares the same delegate.
        return getFunctionDelegate().hashCode()
    }
}
