/*
 * Returns the same fragment on every call, so that fragment serves as the ViewModel owner.
 */
package com.alratec.vigilance.android.ui.expenses

import androidx.fragment.app.Fragment

private class ViewModelOwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
