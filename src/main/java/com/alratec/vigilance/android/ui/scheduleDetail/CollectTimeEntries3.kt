/*
 * Feeds clock-in page data to the fragment's list adapter.
 */
package com.alratec.vigilance.android.ui.scheduleDetail

import android.util.Log
import androidx.paging.PagingData
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.Data

internal suspend fun ScheduleDetailsClockIn.collectTimeEntries3(data: PagingData<Data>) {
    // Suspends while this stream is presented, so the log below waits until then.
    adapter.submitData(data)
    Log.e("getTimeEntryDetails", "collectLatest started")
}
