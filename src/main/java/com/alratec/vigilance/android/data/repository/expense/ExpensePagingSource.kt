/*
 * Loads expense records page by page for the Paging library. Each load takes the page number from
 * the load key, builds a new request from the stored request model, encrypts it and sends it
 * through the expense API service. The listed items become one page. The starting page index from
 * the stored request marks the first page, so paging can't go back past it. An empty page ends
 * forward paging. Network and HTTP failures are recorded to Crashlytics and returned as load
 * errors.
 */
package com.alratec.vigilance.android.data.repository.expense

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.alratec.vigilance.android.data.remote.api.ExpenseApiService
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpenseData
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetAllExpensesRequestModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.Pagination
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.Encryption
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics

import java.io.IOException

import retrofit2.HttpException

class ExpensePagingSource(
    private val url: String,
    private val code: String,
    private val expenseApiService : ExpenseApiService,
    private val requestModel: GetAllExpensesRequestModel
    ) : PagingSource<Int, ExpenseData>() {
    /**
     * Reset from the request model on every load; it holds the starting page index that the
     * previous key is compared with.
     */
    private var page: Int = 1

    override fun getRefreshKey(state: PagingState<Int, ExpenseData>): Int? {
        // Finds the page nearest the anchor and derives its own key from the neighbour keys: a
        // prevKey of 2 gives 3, or else a nextKey of 4 gives 3. It returns null when there is no
        // anchor.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ExpenseData> {
        try {
            // The request model must carry pagination, because the resulting NullPointerException
            // is not caught below.
            page = requestModel.pagination!!.pageIndex
            // The first load has no key, so it starts at the stored page index.
            val nextPageNumber = params.key ?: page
            val requestPagination =
                Pagination(
                    pageIndex = nextPageNumber,
                    pageSize = requestModel.pagination!!.pageSize
                )
            GetAllExpensesRequestModel(
                AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString()),
                "",
                requestPagination,
                "",
                requestModel.sort,
                requestModel.usrCode,
                requestModel.from,
                requestModel.to,
                requestModel.isAlratecAgent


            )
            // The agent id comes from preferences and the sort, user and range fields come from
            // the stored request.
            val model = GetAllExpensesRequestModel(
                AppPreference.getIntValue(AppConstants.AppDataKeyEnum.AGENT_ID.toString()),
                "",
                requestPagination,
                "",
                requestModel.sort,
                requestModel.usrCode,
                requestModel.from,
                requestModel.to,
                requestModel.isAlratecAgent


            )
            val requestBodyModel = Encryption<GetAllExpensesRequestModel>().getEncyptedStringOrObject(model)
            val response = expenseApiService.getAllExpenses(url,code,requestBodyModel)
            // Any non-2xx response is turned into an HttpException so that the catch below handles
            // it.
            if (!response.isSuccessful) throw HttpException(response)
            val expenseList =
                response.body()?.data?.dataList ?: listOf()
            // With a start page of 1, key 3 gives a prevKey of 2, while key 1 gives null.
            val nextPageKey =
                if (nextPageNumber == page) null else nextPageNumber - 1
            return LoadResult.Page(
                data = ArrayList(expenseList),
                prevKey = nextPageKey,
                nextKey = if (!expenseList.isNullOrEmpty()) nextPageNumber + 1 else null
            )
        } catch (e: IOException) {
            // The failure is recorded before the error result is returned.
            MyFirebaseCrashlytics().recordMyException(e)
            // IOException for network failures.
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            MyFirebaseCrashlytics().recordMyException(e)
            // HttpException for any non-2xx HTTP status codes.
            return LoadResult.Error(e)
        }
    }

}
