/*
 * Pages alert lists from the API for Paging 3. Each load writes the page number into the shared
 * request model, encrypts the model and returns that page's alerts. Each successful load also
 * publishes the total count and a 200 status through count and errorCode, which an owner can
 * replace with its own LiveData.
 */
package com.alratec.vigilance.android.data.repository.alertList

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alratec.vigilance.android.data.remote.api.AlertApiService
import com.alratec.vigilance.android.data.remote.model.AlertData
import com.alratec.vigilance.android.data.remote.model.AlertListRequestModel
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import java.io.IOException
import retrofit2.HttpException

/**
 * The request body comes from requestModel, with pageNo set to the page each load asks for.
 */
class AlertPageSource(
    private val alertApiService: AlertApiService,
    private var url: String,
    private val code: String,
    private var requestModel: AlertListRequestModel
) : PagingSource<Int, AlertData>() {

    var count = MutableLiveData<Int>()
    var errorCode = MutableLiveData<Int>()
    /**
     * Holds the pageNo that the model had before this load, which is either the start page or the
     * previously loaded page.
     */
    private var page = 1

    /**
     * With no refresh key, a refresh load starts from whatever pageNo requestModel holds at that
     * moment.
     */
    override fun getRefreshKey(state: PagingState<Int, AlertData>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AlertData> {
        return try {
            page = requestModel.pageNo
            val currentPage = params.key ?: page
            // The request asks for the page being loaded; refresh() sets it back to 1.
            requestModel.pageNo = currentPage
            val requestModelEncoded =
                Encryption<Any>().getEncyptedStringOrObject(requestModel)

            val response =
                alertApiService.getAlertList(url, code, requestModelEncoded)

            val data = response.data!!

            count.value = response.count
            errorCode.value = 200

            // Trace starting from pageNo 1: key null loads page 1 with prevKey null and nextKey 2.
            // Key 2 then finds page 1, which gives prevKey 1 and nextKey 3. An empty page ends
            // appending.
            LoadResult.Page(
                data = data,
                prevKey = if (currentPage == page) null else currentPage - 1,
                nextKey = if (data.isNotEmpty()) currentPage + 1 else null
            )

        } catch (exception: IOException) {
            MyFirebaseCrashlytics().recordMyException(exception)
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            MyFirebaseCrashlytics().recordMyException(exception)
            return LoadResult.Error(exception)
        }
    }


}
