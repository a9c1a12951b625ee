/*
 * Supplies the alert list and the country list. getAlertList wraps AlertPageSource in a Pager and
 * exposes its pages as LiveData, while every page source writes its count and status into this
 * repository's count and errorCode. getCountryList enqueues an asynchronous Retrofit call and
 * passes the outcome to the given listener.
 */
package com.alratec.vigilance.android.data.repository.alertList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.alratec.vigilance.android.data.remote.api.AlertApiService
import com.alratec.vigilance.android.data.remote.model.AlertData
import com.alratec.vigilance.android.data.remote.model.AlertListRequestModel
import com.alratec.vigilance.android.data.remote.model.CommonWebResponseInterface
import com.alratec.vigilance.android.data.remote.model.CountryData
import com.alratec.vigilance.android.data.remote.model.CountryDataModel
import com.alratec.vigilance.android.data.remote.model.ErrorResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlertRepository @Inject constructor(private val postApi: AlertApiService) {

    private var _count = MutableLiveData<Int>()
    private var _errorCode = MutableLiveData<Int>()
    val count: LiveData<Int>
        get() = _count
    val errorCode: LiveData<Int>
        get() = _errorCode

    /**
     * Each call creates a new Pager. Every source it creates shares the same requestModel, so a
     * page number written by one load carries over to the next source.
     */
    fun getAlertList(
        url: String,
        code: String,
        requestModel: AlertListRequestModel,
        pageSize: Int
    ): LiveData<PagingData<AlertData>> {

        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
            ),
            pagingSourceFactory = {
                AlertPageSource(postApi, url, code, requestModel).apply {
                    // Each new source, one per refresh, reports into this repository's LiveData,
                    // so observers of count and errorCode see every source's values.
                    this.count = this@AlertRepository._count
                    this.errorCode = this@AlertRepository._errorCode
                }
            }
        ).liveData
    }

    fun getCountryList(
        url: String,
        code: String,
        listener: CommonWebResponseInterface<List<CountryData>>
    ) {
        postApi.getCountryList(
            url,
            code
        ).enqueue(object : Callback<CountryDataModel> {
            override fun onResponse(
                call: Call<CountryDataModel>,
                response: Response<CountryDataModel>
            ) {
                // Success needs a 2xx response, a non-null body and isError set to false; only
                // then is data passed to onSuccess.
                if (response.isSuccessful && response.body() != null) {
                    if (!response.body()!!.isError) {
                        listener.onSuccess((response.body()!!.data!!))
                    } else {
                        // A body flagged isError and a failed HTTP response both give
                        // ErrorResponse("1", "", "", ""), so listeners cannot tell them apart.
                        listener.onFailure(ErrorResponse("1", "", "", ""))
                    }
                } else {
                    listener.onFailure(ErrorResponse("1", "", "", ""))
                }
            }

            override fun onFailure(
                call: Call<CountryDataModel>,
                t: Throwable
            ) {
                // Transport or processing failures use the same first value, with the throwable's
                // message, or empty text, in the third field.
                listener.onFailure(ErrorResponse("1", "", t.message ?: "", ""))

            }

        })
    }
}
