package com.alratec.vigilance.android.utils.multispinner

import com.alratec.vigilance.android.data.remote.model.FilterModel

/**
 * Told the whole selection each time the user confirms the MultiSpinnerSearch dialog.
 */
interface SpinnerListener {
    fun onItemsSelected(items: List<FilterModel>)
}
