/*
 * Function0 that returns the fragment it was built with on every call.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment>
{
    override fun invoke(): Fragment
    {
        return fragment
    }
}
