/*
 * Supplies the fragment's arguments Bundle when called, throwing IllegalStateException instead of
 * returning null if the fragment has none set.
 */
package com.alratec.vigilance.android.ui.addincidentreport

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AddIncidentReportFragmentNavArgsLambda(private val fragment: Fragment): Lambda<Bundle>(0), Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
