/*
 * Function0 that yields the fragment's arguments bundle. It throws IllegalStateException instead
 * of returning null when the fragment has no arguments.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NavArgsBundleProvider(private val fragment: Fragment) : Lambda<Bundle>(0), Function0<Bundle>
{
    override fun invoke(): Bundle
    {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
