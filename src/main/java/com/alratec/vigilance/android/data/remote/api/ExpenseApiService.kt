/*
 * Expense endpoints for creating, listing, fetching, updating and deleting expenses, reading their
 * documents and getting mileage rates. Create and update are multipart: the request model becomes
 * a part named data, and each prebuilt MultipartBody.Part in the list is added as its own part,
 * carrying its own name and headers. Deletion needs a body, which plain @DELETE forbids, so it is
 * declared through @HTTP with hasBody.
 */
package com.alratec.vigilance.android.data.remote.api

import com.alratec.vigilance.android.data.remote.model.expensemodel.CreateExpenseResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.ExpenseDocumentResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetAllExpensesResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.GetExpenseByIdResponseModel
import com.alratec.vigilance.android.data.remote.model.expensemodel.MileageResponseModel
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ExpenseApiService {

    /**
     * An empty file list adds no file parts; the data part is still sent.
     */
    @Suppress("UNCHECKED_CAST")
    @Multipart
    @POST
    suspend fun createExpenses(
        @Url url: String,
        @Query("code") code: String,
        @Part("data") requestModel: Any,
        @Part file: List<MultipartBody.Part>
    ): Response<CreateExpenseResponseModel>

    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun getExpenseDocuments(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<ExpenseDocumentResponseModel>

    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun getAllExpenses(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<GetAllExpensesResponseModel>

    @Suppress("UNCHECKED_CAST")
    @POST
    suspend fun getExpenseById(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<GetExpenseByIdResponseModel>

    /**
     * Same multipart layout as createExpenses but sent as PUT, and it replies with the same
     * CreateExpenseResponseModel.
     */
    @Suppress("UNCHECKED_CAST")
    @Multipart
    @PUT
    suspend fun updateExpenses(
        @Url url: String,
        @Query("code") code: String,
        @Part("data") requestModel: Any,
        @Part filePart: List<MultipartBody.Part>,
    ): Response<CreateExpenseResponseModel>

    @POST
    suspend fun getMileageRate(
        @Url url: String,
        @Query("code") code: String, @Body getMileageRequestModel: Any
    ): Response<MileageResponseModel>


    /**
     * Also replies with CreateExpenseResponseModel, so callers read create, update and delete
     * results through one type.
     */
    @Suppress("UNCHECKED_CAST")
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteExpenseById(
        @Url url: String,
        @Query("code") code: String,
        @Body requestModel: Any
    ): Response<CreateExpenseResponseModel>
}
