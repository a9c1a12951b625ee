/*
 * Supplies the UI with a paged list of schedule entries from ScheduleRepository, plus the
 * repository's errorCode, isNotify and isActiveUsr LiveData. The init block assigns the
 * repository's own LiveData objects to these fields, so observers read the repository's streams
 * directly.
 */
package com.alratec.vigilance.android.ui.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.alratec.vigilance.android.data.remote.model.schedulemodel.DataList
import com.alratec.vigilance.android.data.remote.model.schedulemodel.ScheduleUsrRequestModel
import com.alratec.vigilance.android.data.repository.schedule.ScheduleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class ScheduleListViewModel @Inject constructor(private val scheduleRepository: ScheduleRepository) : ViewModel() {
  var currentResult: Flow<PagingData<DataList>>? = null
  val errorCode: LiveData<Int>
  val isNotify: LiveData<Boolean?>
  val isActiveUsr: LiveData<Boolean?>
  fun getScheduleUsrList(
    url: String, code: String,
    requestModel: ScheduleUsrRequestModel
  ): Flow<PagingData<DataList>> {
    // Only the first call builds a flow; later calls return the cached one and ignore their url,
    // code and requestModel, so a different query needs currentResult set back to null first.
    val lastResult = currentResult
    if (lastResult != null) {
      return lastResult
    }
    // cachedIn(viewModelScope) shares loaded pages among collectors and keeps them until the
    // ViewModel is cleared, so re-collecting after a configuration change does not reload from
    // page one.
    val response = scheduleRepository.getUSRList(
        url,
        code, requestModel
    ).cachedIn(viewModelScope)
    currentResult = response
    return response
  }

  init {
    errorCode = scheduleRepository.errorCode
    isNotify = scheduleRepository.isNotify
    isActiveUsr = scheduleRepository.isActiveUsr
  }
}
