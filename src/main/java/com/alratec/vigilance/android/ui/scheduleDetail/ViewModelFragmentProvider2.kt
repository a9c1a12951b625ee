/*
 * Acts as a fixed producer that hands back the fragment given at construction.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider2(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
