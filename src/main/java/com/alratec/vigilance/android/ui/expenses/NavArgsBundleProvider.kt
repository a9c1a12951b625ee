/*
 * Returns the fragment's arguments Bundle for parsing navigation arguments, and throws
 * IllegalStateException when the fragment has no arguments.
 */
package com.alratec.vigilance.android.ui.expenses

import android.os.Bundle
import androidx.fragment.app.Fragment

private class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
