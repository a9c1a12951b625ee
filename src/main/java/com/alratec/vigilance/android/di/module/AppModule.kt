/*
 * Sets up the app's networking for Dagger. It builds one OkHttpClient that adds auth and platform
 * headers to each request, puts a Retrofit instance on top of it, and creates one Retrofit
 * implementation per API service interface. Every service provider takes that Retrofit, so all
 * services share its base URL, Gson converter and client. I/O failures come back as synthetic
 * responses instead of exceptions, so callers must check status codes to detect network errors.
 */
package com.alratec.vigilance.android.di.module

import android.content.Context
import android.content.pm.ApplicationInfo

import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.R
import com.alratec.vigilance.android.data.remote.api.AlertApiService
import com.alratec.vigilance.android.data.remote.api.AlertDetailApiService
import com.alratec.vigilance.android.data.remote.api.CommonApiService
import com.alratec.vigilance.android.data.remote.api.ExpenseApiService
import com.alratec.vigilance.android.data.remote.api.IncidentReportListApiService
import com.alratec.vigilance.android.data.remote.api.NotificationsApiService
import com.alratec.vigilance.android.data.remote.api.SOSApiService
import com.alratec.vigilance.android.data.remote.api.ScheduleDetailsApiService
import com.alratec.vigilance.android.data.remote.api.USRApiService
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.MyFirebaseCrashlytics

import dagger.Module
import dagger.Provides

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer
import okio.BufferedSource

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Because this is an object, its providers are plain functions that other providers here call
 * directly, which bypasses Dagger's graph and its singleton cache.
 */
@Module
object AppModule {

    /**
     * Throws if AppManager.getINSTANCE() is still null when this is first resolved.
     */
    @Provides
    internal fun provideContext(): Context = AppManager.getINSTANCE()!!.applicationContext

    @Provides
    @Singleton
    fun provideOkhttpClient(): OkHttpClient {
        // In debuggable builds BODY level logs full request and response bodies and headers;
        // other builds log nothing.
        val loggingInterceptor =
                HttpLoggingInterceptor().apply {
                    level = if ((provideContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                        HttpLoggingInterceptor.Level.BODY
                    else
                        HttpLoggingInterceptor.Level.NONE
                }
        // Interceptors run in the order they are added. The logging interceptor wraps the header
        // interceptor, so logs do not show the added headers, and on a network failure they show
        // the synthetic 418 response.
        return OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .addInterceptor(loggingInterceptor)
            .apply {
                readTimeout(60, TimeUnit.SECONDS)
                connectTimeout(60, TimeUnit.SECONDS)
            }.addInterceptor { chain ->
                var request = chain.request()
                // Headers are rebuilt for every request, so a token stored in AppPreference after
                // the client was built is still used. With no stored token the header is "Bearer "
                // with nothing after it; it is not left out.
                request = request.newBuilder()
                    .addHeader("Authorization", "Bearer ${AppPreference.getStringValue(AppConstants.AppDataKeyEnum.ACCESSTOKEN.toString()) ?: ""}")
                    .apply {
                        // addHeader appends rather than replaces, so a service method that
                        // declares its own authType or OSType header sends both values.
                        addHeader(
                            "authType",
                            AppManager.authType
                        )
                        addHeader("OSType", "android")
                    }
                    .build()
                try {
                    chain.proceed(request)
                } catch (exception: IOException) {
                    // The failure is recorded, then replaced by a response with code 418, the
                    // exception text as its message and an empty zero-length body. It is tied to
                    // the request without the added headers. Retrofit treats a code outside
                    // 200-299 as unsuccessful, so the call ends with an error response instead of
                    // throwing. Only IOException is caught here.
                    MyFirebaseCrashlytics().recordMyException(
                        exception,
                        exception.message.toString()
                    )
                    // Network failure: hand back a synthetic empty 418 response instead of throwing
                    okhttp3.Response.Builder()
                        .code(418)
                        .request(chain.request())
                        .body(object : ResponseBody() {
                            override fun contentType(): MediaType? = null
                            override fun contentLength(): Long = 0L
                            override fun source(): BufferedSource = Buffer()
                        })
                        .message(exception.message ?: exception.toString())
                        .protocol(Protocol.HTTP_1_1).build()
                }
            }
            .build()
    }

    /**
     * The client comes from a direct call to provideOkhttpClient, not from the injected
     * OkHttpClient. The base URL is read from a string resource and must end in "/" or Retrofit
     * rejects it.
     */
    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(provideContext().resources.getString(R.string.identityServerBaseUrl))
            .client(provideOkhttpClient())
            .build()

    @Provides
    @Singleton
    fun provideCommonApiService(retrofit: Retrofit): CommonApiService = retrofit.create(CommonApiService::class.java)


    @Provides
    @Singleton
    fun provideUSRListApiService(retrofit: Retrofit): USRApiService =
            retrofit.create(USRApiService::class.java)

    @Provides
    @Singleton
    fun provideSOSApiService(retrofit: Retrofit): SOSApiService =
            retrofit.create(SOSApiService::class.java)

    @Provides
    @Singleton
    fun provideAlertApiService(retrofit: Retrofit): AlertApiService =
            retrofit.create(AlertApiService::class.java)

    @Provides
    @Singleton
    fun provideAlertDetailApiService(retrofit: Retrofit): AlertDetailApiService =
            retrofit.create(AlertDetailApiService::class.java)

    @Provides
    @Singleton
    fun provideScheduleDetailApiService(retrofit: Retrofit): ScheduleDetailsApiService =
            retrofit.create(ScheduleDetailsApiService::class.java)

    @Provides
    @Singleton
    fun provideExpenseApiService(retrofit: Retrofit): ExpenseApiService =
            retrofit.create(ExpenseApiService::class.java)

    @Provides
    @Singleton
    fun provideIncidentReportListApiService(retrofit: Retrofit): IncidentReportListApiService =
            retrofit.create(IncidentReportListApiService::class.java)

    @Provides
    @Singleton
    fun provideNotificationsApiService(retrofit: Retrofit): NotificationsApiService =
            retrofit.create(NotificationsApiService::class.java)

}
