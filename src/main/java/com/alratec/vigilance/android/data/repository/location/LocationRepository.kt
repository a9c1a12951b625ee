/*
 * Posts SOS data through CommonApiService on a background executor. When the server answers with a
 * 401 error, it keeps the request and resends it once a new login succeeds. A single shared
 * instance holds the pending url, code and SOS payload between the failed post and the login
 * outcome, which arrives through result. The post is enqueued asynchronously, so its outcome is
 * handled in the Retrofit callback rather than on the executor.
 */
package com.alratec.vigilance.android.data.repository.location

import android.content.Context

import com.alratec.vigilance.android.data.remote.api.CommonApiService
import com.alratec.vigilance.android.data.remote.model.SOSConfigModel
import com.alratec.vigilance.android.ui.SOSAlert.SOSPostModel
import com.alratec.vigilance.android.utils.MicrosoftAuthResponseModel
import com.alratec.vigilance.android.utils.MicrosoftClientApplication
import com.alratec.vigilance.android.utils.ResultCallBack

import java.util.concurrent.ExecutorService

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LocationRepository private constructor (private val executor: ExecutorService): ResultCallBack {
    companion object {
        @Volatile
        private var INSTANCE: LocationRepository? = null
        fun getInstance(executor: ExecutorService): LocationRepository {
            // The volatile read skips the lock once an instance exists, and the second read inside
            // synchronized stops two threads from each building one. The executor passed on later
            // calls is ignored.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE
                instance ?: LocationRepository(executor).also { INSTANCE = it }
            }
        }
    }

    /**
     * Must be assigned before addLocations runs, or the lateinit access throws.
     */
    @Inject
    lateinit var postApi: CommonApiService
    var url: String? = null
    var code: String? = null
    var sosData: SOSPostModel? = null

    fun addLocations(context: Context?, urlStr: String, codeStr: String, sosDataObj: SOSPostModel) {
        executor.execute {
            postApi.saveSOS(urlStr, codeStr, sosDataObj).enqueue(object : Callback<SOSConfigModel?> {
                override fun onResponse(
                    call: Call<SOSConfigModel?>,
                    response: Response<SOSConfigModel?>
                ) {
                    if (response.isSuccessful && response.body() != null && !response.body()!!.isError) {
                        this@LocationRepository.url = null
                        this@LocationRepository.code = null
                        this@LocationRepository.sosData = null
                    } else {
                        // Errors other than a 401 in the body, and HTTP failures with no body,
                        // leave the pending fields as they were.
                        if (response.body() != null && response.body()!!.isError) {
                            if (response.body()!!.errorCode == "401") {
                                // Keep the request so it can be resent once a new token is obtained
                                this@LocationRepository.url = urlStr
                                this@LocationRepository.code = codeStr
                                this@LocationRepository.sosData = sosDataObj
                                if (context != null)
                                    getAccessToken(context)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<SOSConfigModel?>, t: Throwable) {

                }
            })
        }
    }

    fun getAccessToken(context: Context) {
        MicrosoftClientApplication(context, this)
    }

    override fun result(resultStatus: Any?) {
        // The non-null assertion and cast throw for any other result type. A failed login drops
        // the pending request.
        if ((resultStatus!! as MicrosoftAuthResponseModel).isLoggedIn) {
            if (this.url != null && this.code != null && this.sosData != null) {
                // The retry passes a null context, so a second 401 stores the request again but
                // starts no further login, which prevents an endless retry loop.
                addLocations(null, this.url!!, this.code!!, this.sosData!!)
            }
        } else {
            this.url = null
            this.code = null
            this.sosData = null
        }
    }
}
