/*
 * Wraps a one-argument function as a LiveData Observer and passes each onChanged value to it.
 * Equality and hash code follow the wrapped function, so two wrappers around the same function
 * count as the same observer.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class EditIncidentReportObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter
{
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean
    {
        // Only another Observer that is also a FunctionAdapter can be equal, and only when it
        // wraps an equal function.
        if (other is Observer<*> && other is FunctionAdapter)
        {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int
    {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?)
    {
        function.invoke(value)
    }
}
