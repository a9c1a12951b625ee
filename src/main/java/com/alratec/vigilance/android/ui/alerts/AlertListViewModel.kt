package com.alratec.vigilance.android.ui.alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.paging.PagingData
import com.alratec.vigilance.android.data.remote.model.AlertData
import com.alratec.vigilance.android.data.remote.model.AlertListRequestModel
import com.alratec.vigilance.android.data.remote.model.CommonWebResponseInterface
import com.alratec.vigilance.android.data.remote.model.CountryData
import com.alratec.vigilance.android.data.remote.model.ErrorResponse
import com.alratec.vigilance.android.data.remote.model.FilterRequest
import com.alratec.vigilance.android.data.repository.alertList.AlertRepository
import java.util.concurrent.Executor
import javax.inject.Inject

/*
 *
 *  ViewModel for the alert list
 */
class AlertListViewModel
@Inject
constructor(
        private val alertRepository: AlertRepository
) : ViewModel() {

    val countryList = MutableLiveData<List<CountryData>>()
    var alertListRequestModel: MutableLiveData<AlertListRequestModel> = MutableLiveData()
    var generalErrorCode: MutableLiveData<String> = MutableLiveData()
    private var itemPagedListCount: MutableLiveData<String> = MutableLiveData()
    var startDate: MutableLiveData<String> = MutableLiveData("")
    var endDate: MutableLiveData<String> = MutableLiveData("")


    // Empty placeholders until getAlertList() swaps in the repository's data
    var count: LiveData<Int>? = liveData<Int> { }
    var errorCode: LiveData<Int>? = liveData<Int> { }
    var alertList: LiveData<PagingData<AlertData>> = liveData<PagingData<AlertData>> { }

    init {
        itemPagedListCount.setValue("10")
        // Default unfiltered request, published at construction so a model exists before any
        // filter is applied.
        val requestModel = AlertListRequestModel("", 0.0, 0.0, 10, 1, false, FilterRequest("", "", "", "", listOf(), listOf(),listOf(), emptyList(), listOf(), ""))

        requestModel.isfilter=false
        alertListRequestModel.setValue(requestModel)
    }

    fun getCountryList(url: String, code: String, networkExecutor: Executor) {

        alertRepository.getCountryList(url, code, object : CommonWebResponseInterface<List<CountryData>> {

            override fun onSuccess(getData: List<CountryData>) {

                // setValue needs the main thread, so these callbacks must run there.
                countryList.value = getData
            }

            override fun onFailure(errorResponse: ErrorResponse?) {

                // A missing error response or code is published as null.
                generalErrorCode.value = errorResponse?.errorCode
            }


        })
    }


    /**
     * @param url,code
     *
     * Loads the alert list from the repository
     * */
    fun getAlertList(url: String, code: String, requestModel: AlertListRequestModel) {
        // Replaces alertList instead of posting to it, so its observer must subscribe again after
        // this call. count and errorCode are the repository's own, whichever pager reports.
        alertList = alertRepository.getAlertList(url, code, requestModel, requestModel.itemsPerRequest)

        count = alertRepository.count

        errorCode = alertRepository.errorCode



    }

    fun refresh() {
        if (alertListRequestModel.value != null) {
            // The next load starts again from page 1; the caller refreshes the adapter. Changing a
            // field does not notify observers of alertListRequestModel.
            alertListRequestModel.value!!.pageNo = 1
        }
    }


}
