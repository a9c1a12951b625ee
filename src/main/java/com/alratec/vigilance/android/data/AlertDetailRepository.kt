/*
 * Fetches one alert's details over Retrofit and reports the outcome to a caller-supplied listener
 * as either the body's data or an ErrorResponse. The suspend function switches to the IO
 * dispatcher only to enqueue the call. Retrofit then delivers the result through its callback, so
 * the function can return before the listener is invoked. Failure codes are strings: the server's
 * own code when it reports 401, 408 for timeouts and unknown hosts, and 1 for everything else.
 */
package com.alratec.vigilance.android.data

import com.alratec.vigilance.android.data.remote.api.AlertDetailApiService
import com.alratec.vigilance.android.data.remote.model.AlertDetailsDataModel
import com.alratec.vigilance.android.data.remote.model.CommonWebResponseInterface
import com.alratec.vigilance.android.data.remote.model.DetailResult
import com.alratec.vigilance.android.data.remote.model.ErrorResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches alert details and reports the result through the given listener.
 */
class AlertDetailRepository @Inject constructor(
    private val postApi: AlertDetailApiService
) {
    suspend fun getAlertDetailbyId(url: String, code: String, listener: CommonWebResponseInterface<DetailResult>) {

        withContext(Dispatchers.IO) {
            postApi.getAlertDetail(url, code)
                .enqueue(object : Callback<AlertDetailsDataModel> {
                    override fun onResponse(
                        call: Call<AlertDetailsDataModel>,
                        response: Response<AlertDetailsDataModel>
                    ) {
                        // Success requires all three: an HTTP success status, a non-null body, and
                        // a false isError flag on that body; the body's data is then passed on
                        // unchanged.
                        if (response.isSuccessful && response.body() != null && !response.body()!!.isError) {
                            listener.onSuccess(response.body()!!.data)
                        } else if (response.body()?.isError == true && response.body()!!.errorCode == "401") {
                            // This branch is reached when the body flags an error with code 401,
                            // whatever the HTTP status; that code is forwarded instead of being
                            // collapsed into 1.
                            listener.onFailure(
                                ErrorResponse(
                                    response.body()!!.errorCode,
                                    "",
                                    "",
                                    ""
                                )
                            )
                        } else {
                            // Every remaining case, such as an HTTP error with no body or a body
                            // error code other than 401, becomes code 1.
                            listener.onFailure(ErrorResponse("1", "", "", ""))
                        }
                    }

                    override fun onFailure(call: Call<AlertDetailsDataModel>, t: Throwable) {
                        // Transport failures are split so that a timeout or an unresolvable host
                        // yields 408 and any other throwable yields 1; the throwable's message
                        // goes into the third field, or an empty string when it is null.
                        if (t is SocketTimeoutException || t is UnknownHostException)
                            listener.onFailure(ErrorResponse("408", "", t.message.orEmpty(), ""))
                        else
                            listener.onFailure(ErrorResponse("1", "", t.message.orEmpty(), ""))
                    }
                })
        }
    }
}
