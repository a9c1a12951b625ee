/*
 * Exposes a paged schedule list as a Flow and gathers the status code and flags reported by its
 * paging sources into LiveData for observers. Each paging generation gets a new
 * SchedulePagingSource built from the same url, code and request. getUSRList resets both flags to
 * null first, so null means no page of the current query has reported true.
 */
package com.alratec.vigilance.android.data.repository.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.alratec.vigilance.android.data.remote.api.USRApiService
import com.alratec.vigilance.android.data.remote.model.schedulemodel.DataList
import com.alratec.vigilance.android.data.remote.model.schedulemodel.ScheduleUsrRequestModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ScheduleRepository @Inject constructor(private val usrApi: USRApiService) {

    private val _errorCode = MutableLiveData<Int>()
    val errorCode: LiveData<Int> get() = _errorCode

    private var _isNotify = MutableLiveData<Boolean?>()
    val isNotify: LiveData<Boolean?> get() = _isNotify

    private var _isActiveUsr = MutableLiveData<Boolean?>()
    val isActiveUsr: LiveData<Boolean?> get() = _isActiveUsr

    fun getUSRList(
        url: String, code: String, requestModel: ScheduleUsrRequestModel
    ): Flow<PagingData<DataList>> {
        setNotify(null)
        setActiveUsr(null)
        // The Pager's page size matches the request's pageSize, and placeholders are off, so only
        // loaded items are counted.
        return Pager(
            config = PagingConfig(
                pageSize = requestModel.pagination.pageSize,
                enablePlaceholders = false
            ), pagingSourceFactory = {
                SchedulePagingSource(
                    url,
                    usrApi,
                    code,
                    requestModel,
                    getErrorCode = { setErrorCode(it) },
                    getNotify = { setNotify(it) },
                    getActiveUsr = { setActiveUsr(it) })
            }).flow
    }

    /**
     * These setters assign LiveData.value, which must happen on the main thread, so the
     * paging-source callbacks need to run there.
     */
    private fun setErrorCode(errorCodes: Int) {
        _errorCode.value = errorCodes
    }

    private fun setNotify(notify: Boolean?) {
        _isNotify.value = notify
    }

    private fun setActiveUsr(activeUsr: Boolean?) {
        _isActiveUsr.value = activeUsr
    }

}
