/*
 * Loads pages of schedule entries for the Paging library by rebuilding the stored request with the
 * requested page index, passing it through Encryption and posting it with USRApiService. Each load
 * reports the HTTP status code and any true flags from the response body through the constructor
 * callbacks, then returns a Page. IOException and HttpException are recorded and returned as
 * LoadResult.Error. Keys are page indexes that start at the request's own pageIndex.
 */
package com.alratec.vigilance.android.data.repository.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.alratec.vigilance.android.data.remote.api.USRApiService
import com.alratec.vigilance.android.data.remote.model.schedulemodel.DataList
import com.alratec.vigilance.android.data.remote.model.schedulemodel.Pagination
import com.alratec.vigilance.android.data.remote.model.schedulemodel.ScheduleUsrRequestModel
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics
import java.io.IOException
import retrofit2.HttpException

class SchedulePagingSource constructor(
    private val url: String,
    private val usrApiService: USRApiService,
    private val code: String,
    private val requestModel: ScheduleUsrRequestModel,
    private val getErrorCode: ((Int) -> Unit),
    private val getNotify: ((Boolean) -> Unit),
    private val getActiveUsr: ((Boolean) -> Unit),
) : PagingSource<Int, DataList>() {

    /**
     * Holds the starting page index; it is reset from requestModel at the top of every load and is
     * used to decide when there is no previous page.
     */
    private var page = 1
    private val _errorCode = MutableLiveData<Int>()
    val errorCode: LiveData<Int> get() = _errorCode

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DataList> {
        try {
            page = requestModel.pagination.pageIndex
            // The key is null on the first load, so the first request uses the request's own
            // pageIndex.
            val nextPage = params.key ?: page
            val pagination = Pagination(
                pageIndex = nextPage, pageSize = requestModel.pagination.pageSize
            )
            // Copies every field of the stored request except pagination, so each page asks for
            // the same query with a different page index.
            val usrRequestModel = ScheduleUsrRequestModel(
                id = requestModel.id,
                vendorId = requestModel.vendorId,
                fromDate = requestModel.fromDate,
                toDate = requestModel.toDate,
                isAlratecAgent = requestModel.isAlratecAgent,
                pagination = pagination,
                searchString = requestModel.searchString,
                sort = requestModel.sort
            )

            val encryptionRequestModel =
                Encryption<ScheduleUsrRequestModel>().getEncyptedStringOrObject(usrRequestModel)

            val response = usrApiService.getUsrScheduleList(
                url = url,
                code = code,
                requestModel = encryptionRequestModel
            )
            // The status code is reported before the body is read, so error responses are reported
            // too.
            getErrorCode.invoke(response.code())
            // A missing body or data gives an empty page, and an empty page sets nextKey to null,
            // which stops further appends.
            val dataList = response.body()?.data?.dataList ?: emptyList()
            val list = arrayListOf<DataList>()
            list.addAll(dataList)
            // Flags are forwarded only when true, so a false value leaves the observer's current
            // value unchanged.
            if (response.body()?.data != null) {
                if (response.body()?.data!!.isNotify) {
                    getNotify.invoke(response.body()?.data!!.isNotify)
                }
                if (response.body()?.data!!.isActiveUsr) {
                    getActiveUsr.invoke(response.body()?.data!!.isActiveUsr)
                }
            }
            // With a start index of 1, a first load uses page 1, with prevKey null and nextKey 2
            // when items came back; a load with key 3 gives prevKey 2 and nextKey 4.
            return LoadResult.Page(
                data = list,
                prevKey = if (nextPage == page) null else nextPage - 1,
                nextKey = if (list.isNotEmpty()) nextPage + 1 else null
            )
        } catch (exception: IOException) {
            // Any other exception type is not caught and propagates out of load.
            MyFirebaseCrashlytics().recordMyException(exception)
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            MyFirebaseCrashlytics().recordMyException(exception)
            return LoadResult.Error(exception)
        }
    }

    /**
     * Returns the index of the page that holds the anchor: a page with prevKey 2 gives 3, and a
     * first page with nextKey 2 gives 1. It returns null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, DataList>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
