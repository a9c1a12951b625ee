/*
 * Fetches one alert's details on an IO coroutine and exposes the outcome as LiveData. The
 * repository's callback turns success into an AlertDetailResult carrying the data. It turns
 * failure into one carrying a string resource id, after first setting errorCode from the response.
 */
package com.alratec.vigilance.android.ui.alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.AlertDetailRepository
import com.alratec.vigilance.android.data.remote.model.AlertDetailResult
import com.alratec.vigilance.android.data.remote.model.CommonWebResponseInterface
import com.alratec.vigilance.android.data.remote.model.DetailResult
import com.alratec.vigilance.android.data.remote.model.ErrorResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlertDetailViewModel @Inject constructor(private val alertDetailRepository: AlertDetailRepository) :
    ViewModel() {

    /**
     * Only this class writes the mutable backing field, while observers get the read-only
     * alertDetailResult.
     */
    private val _alertConfigResult = MutableLiveData<AlertDetailResult>()
    val alertDetailResult: LiveData<AlertDetailResult> = _alertConfigResult
    /**
     * errorCode stays unset until a failure, and it becomes null when the response or its code is
     * missing.
     */
    val errorCode = MutableLiveData<Int?>()

    /**
     * Each call launches its own coroutine, so overlapping calls overwrite the same LiveData in
     * completion order.
     */
    fun getAlertDetail(url: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            alertDetailRepository.getAlertDetailbyId(
                url, code, object : CommonWebResponseInterface<DetailResult> {
                    override fun onSuccess(getData: DetailResult) {
                        _alertConfigResult.value =
                            AlertDetailResult(success = getData)
                    }

                    override fun onFailure(errorResponse: ErrorResponse?) {
                        val errorCodeText =
                            errorResponse?.errorCode
                        errorCode.value =
                            errorCodeText?.toInt()
                        // errorCode is assigned before this, so an observer reacting to the error
                        // result can already read the code.
                        _alertConfigResult.value =
                            AlertDetailResult(error = R.string.general_error_message)
                    }

                },
            )
        }
    }
}
