/*
 * Deletes a note through the repository from a coroutine, with the outcome delivered through the
 * repository's deleteNotesTimeResponse LiveData instead of a return value. The launched job is
 * kept in getDeleteNotesJob and also added to BottomNavigationActivity.currentJobs. resetLiveData
 * delegates to the repository, and the two stop methods both cancel the same stored job.
 */
package com.alratec.vigilance.android.ui.scheduleDetail.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.DeleteNotesRequestModule
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.DeleteNotesResponseModule
import com.alratec.vigilance.android.data.repository.scheduleDetails.notes.NotesDeatilsRepository
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NotesDeatilsViewModel @Inject constructor(
    private val notesDeatilsRepository: NotesDeatilsRepository
) : ViewModel() {


    private var getDeleteNotesJob: Job? = null

    /**
     * The repository's LiveData object, exposed unchanged, so observers see each value the
     * repository posts for the delete call.
     */
    val deleteNotesResponse: LiveData<Resource<DeleteNotesResponseModule>> =
        notesDeatilsRepository.deleteNotesTimeResponse


    fun deleteNotesById(url: String, code: String, requestModel: DeleteNotesRequestModule) {
        getDeleteNotesJob = viewModelScope.launch {
            notesDeatilsRepository.deleteNotes(url, code, requestModel)
        }
        // Only the most recent delete job stays in getDeleteNotesJob; earlier ones remain only in
        // the shared job list.
        BottomNavigationActivity.currentJobs.add(getDeleteNotesJob!!)
    }

    /**
     * Delegates to the repository, which owns the LiveData that deleteNotesResponse exposes.
     */
    fun resetLiveData(){
        notesDeatilsRepository.resetLiveData()
    }

    fun stopTimeEntry() {
        if (getDeleteNotesJob != null) {
            getDeleteNotesJob!!.cancel("Cancelled by user")
        }
    }

    /**
     * Cancels the same job as stopTimeEntry, with the same message.
     */
    fun stopAgentTimeEntry() {
        if (getDeleteNotesJob != null) {
            getDeleteNotesJob!!.cancel("Cancelled by user")
        }
    }

}
