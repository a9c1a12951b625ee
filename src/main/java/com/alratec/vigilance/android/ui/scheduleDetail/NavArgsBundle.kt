/*
 * Returns the fragment's argument bundle for reading navigation arguments.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundle(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val bundle = fragment.arguments
        // Fails fast instead of yielding null when the fragment was created without arguments.
        if (bundle == null) {
            throw IllegalStateException("Fragment $fragment has null arguments")
        }
        return bundle
    }
}
