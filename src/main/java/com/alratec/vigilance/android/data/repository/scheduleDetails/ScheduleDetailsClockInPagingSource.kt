/*
 * Supplies pages of clock-in Data to Paging 3 by re-sending the stored request with a page number
 * taken from the load key. Each load copies the request with a new Pagination, encrypts it and
 * calls getScheduleDetails. The first page number comes from the request model, and the page size
 * stays fixed. Failed HTTP responses also post their status code to errorCode, so observers
 * outside the paging flow can see it.
 */
package com.alratec.vigilance.android.data.repository.scheduleDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alratec.vigilance.android.data.remote.api.ScheduleDetailsApiService
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.ClockInRequestModel
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.Data
import com.alratec.vigilance.android.data.remote.model.scheduleclockinmodel.Pagination
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import java.io.IOException
import retrofit2.HttpException

class ScheduleDetailsClockInPagingSource(
    private val url: String,
    private val scheduleDetailsApiService: ScheduleDetailsApiService,
    private val code: String,
    private val requestModel: ClockInRequestModel
) : PagingSource<Int, Data>() {
    private var page = 1

    private var _errorCode = MutableLiveData<Int>()
    val errorCode: LiveData<Int>
        get() = _errorCode

    /**
     * Picks the page nearest the anchor and derives its key from a neighbour. For example, prevKey
     * 2 gives 3, and if prevKey is null, nextKey 4 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, Data>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {
        return try {
            // Reset on every load, so page always equals the request's starting index and serves
            // only to detect the first page.
            page = requestModel.pagination.pageIndex
            val pageIndex = params.key ?: page

            val pagination = Pagination(
                pageIndex,
                requestModel.pagination.pageSize
            )
            ClockInRequestModel(
                requestModel.agentId, requestModel.parentData, pagination,
                requestModel.searchString, requestModel.sort, requestModel.isAdvanceSearch,
                requestModel.isAlratecAgent, requestModel.filter, requestModel.usrCode,
                requestModel.from, requestModel.to
            )
            val encryptedRequest = Encryption<ClockInRequestModel>().getEncyptedStringOrObject(
                ClockInRequestModel(
                    requestModel.agentId, requestModel.parentData, pagination,
                    requestModel.searchString, requestModel.sort, requestModel.isAdvanceSearch,
                    requestModel.isAlratecAgent, requestModel.filter, requestModel.usrCode,
                    requestModel.from, requestModel.to
                )
            )
            val response = scheduleDetailsApiService.getScheduleDetails(
                url, code, encryptedRequest
            )
            if (!response.isSuccessful) {
                // postValue works from any thread, which load may run on.
                _errorCode.postValue(response.code())
                return LoadResult.Error(HttpException(response))
            }
            val entries = response.body()?.data?.dataList ?: emptyList()
            // An empty page ends paging. For example, starting at 1 with key 3 gives prevKey 2 and
            // nextKey 4, while key 1 gives prevKey null.
            val nextPage = if (entries.isNotEmpty()) pageIndex + 1 else null
            LoadResult.Page(
                data = ArrayList<Data>(entries),
                prevKey = if (pageIndex == page) null else pageIndex - 1,
                nextKey = nextPage
            )
        } catch (e: IOException) {
            // Only IOException and HttpException are turned into LoadResult.Error here, and any
            // other exception propagates out of load.
            MyFirebaseCrashlytics().recordMyException(e)
            return LoadResult.Error(e)

        } catch (e: HttpException) {
            MyFirebaseCrashlytics().recordMyException(e)
            return LoadResult.Error(e)
        }
    }
}
