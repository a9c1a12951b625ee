/*
 * Returns the fragment's argument bundle each time it is invoked, and throws IllegalStateException
 * if the fragment has no arguments.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
