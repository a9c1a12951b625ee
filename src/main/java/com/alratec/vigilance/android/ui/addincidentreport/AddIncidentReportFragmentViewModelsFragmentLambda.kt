/*
 * Wraps a fragment in a no-argument function that returns that same fragment on each call.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AddIncidentReportFragmentViewModelsFragmentLambda(private val fragment: Fragment): Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
