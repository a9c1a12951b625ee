/*
 * Starts document-list and download-URL requests in viewModelScope and exposes their results from
 * DocumentsRepository to the UI. The launch calls return nothing useful; the repository publishes
 * results to the LiveData fields shared here, so observers must subscribe to documentResponseData
 * and downloadResponseData. Each launched Job is also added to
 * BottomNavigationActivity.currentJobs so it can be reached outside this ViewModel.
 */
package com.alratec.vigilance.android.ui.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alratec.vigilance.android.data.remote.model.documentmodel.DocumentsRequestModel
import com.alratec.vigilance.android.data.remote.model.documentmodel.DocumentsResponseModel
import com.alratec.vigilance.android.data.remote.model.documentmodel.DownloadDocumentRequestModel
import com.alratec.vigilance.android.data.remote.model.documentmodel.DownloadDocumentResponseModel
import com.alratec.vigilance.android.data.repository.scheduleDetails.DocumentsRepository
import com.alratec.vigilance.android.ui.bottomNavigation.BottomNavigationActivity
import com.alratec.vigilance.android.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DocumentsViewModel @Inject constructor(
    private val documentsRepository: DocumentsRepository
) : ViewModel() {

    /**
     * Each field holds only the latest job of its kind, because a new call overwrites the
     * reference.
     */
    private var getDocumentListJob : Job? = null
    private var getDocumentJob : Job? = null

    val documentResponseData: LiveData<Resource<DocumentsResponseModel>> =
        documentsRepository.documentResponseData

    val downloadResponseData: LiveData<Resource<DownloadDocumentResponseModel>> =
        documentsRepository.downloadResponseData

    fun getDocumentList(url: String, code : String, requestModel: DocumentsRequestModel){
        getDocumentListJob = viewModelScope.launch {
            documentsRepository.getDocumentsList(url,code, requestModel)
        }
        BottomNavigationActivity.currentJobs.add(getDocumentListJob!!)
    }

    fun getDocumentUrl(url: String, code : String, requestModel: DownloadDocumentRequestModel){
        getDocumentJob = viewModelScope.launch {
            documentsRepository.getDocumentUrl(url,code, requestModel)
        }
        BottomNavigationActivity.currentJobs.add(getDocumentJob!!)
    }

    /**
     * Asks the repository to stop, then cancels the latest list job; getDocumentJob is not
     * cancelled here.
     */
    fun stopCall(){
        documentsRepository.stopCall()
        getDocumentListJob?.cancel("Cancelled by user")
    }
}
