/*
 * Tests the network layer beneath the screens. A CommonRepository built from AppModule's Retrofit
 * client is pointed at a MockWebServer by passing a full URL, and each outcome is read back from
 * the LiveData the repository fills. The access token and auth type are stored before each call so
 * the headers can be checked. One test inspects the request itself. The other queues three
 * answers, then shuts the server down, to see how each failure becomes a Resource.
 */
package com.alratec.vigilance.android.data

import com.alratec.vigilance.android.AppManager
import com.alratec.vigilance.android.data.remote.model.MobileConfigPostModel
import com.alratec.vigilance.android.data.repository.CommonRepository
import com.alratec.vigilance.android.di.module.AppModule
import com.alratec.vigilance.android.utils.AppConstants
import com.alratec.vigilance.android.utils.AppPreference
import com.alratec.vigilance.android.utils.Resource
import com.alratec.vigilance.android.utils.Status
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/**
 * The request path every job rests on: a repository call through AppModule's OkHttp/Retrofit
 * client, the body encoding of utils/Encryption.kt, the headers, and how answers become Resources.
 */
@RunWith(RobolectricTestRunner::class)
class RequestPathTest {
    private val server = MockWebServer()
    private val model = MobileConfigPostModel("agent@company.example", "fcm-1", "Dana", "W", "Dana W", "F")
    private lateinit var repository: CommonRepository

    @Before
    fun setUp() {
        server.start()
        // Stored before each call; the request test expects it back as a Bearer header.
        AppPreference.writeToSharedPreferences(AppConstants.AppDataKeyEnum.ACCESSTOKEN.toString(), "token-1")
        AppManager.authType = "ExternalUser"
        repository = CommonRepository(AppModule.provideCommonApiService(AppModule.provideRetrofit()))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The full URL sends the call to the mock server, whatever address the client was built with.
     */
    private fun call(url: String = server.url("tmr3/mobile/SaveAndGetMobileConfigDetails").toString()): Resource<*> {
        // runBlocking waits for the suspend call; the result is read from saveGetConfigResponse,
        // not returned.
        runBlocking { repository.saveAndGetMobileConfigDetails(url, "key-1", model) }
        // The !! fails the test if no Resource was posted.
        return repository.saveGetConfigResponse.value!!
    }

    /** Undoes the envelope: 8 IV bytes and 7 delimiters, then one byte every 14 characters. */
    private fun decode(hex: String): String {
        val body = hex.substring(100)
        // Only the first two characters of each 14-character group are read. (length + 12) / 14
        // also counts a short last group: 16 characters give 28 / 14 = 2 bytes, from positions 0-1
        // and 14-15.
        val bytes = ByteArray((body.length + 12) / 14) { body.substring(it * 14, it * 14 + 2).toInt(16).toByte() }
        // The collected bytes are Base64 text, which decodes to the model's JSON.
        return String(Base64.getDecoder().decode(bytes))
    }

    @Test
    fun requestCarriesEncodedBodyAndHeaders() {
        server.enqueue(MockResponse().setBody("""{"isError":false,"errorCode":"","data":{"isActiveSOS":true},"messages":[]}"""))

        val result = call()

        assertEquals(Status.SUCCESS, result.status)
        val request = server.takeRequest()
        // The key argument travels as the code query parameter.
        assertEquals("/tmr3/mobile/SaveAndGetMobileConfigDetails?code=key-1", request.path)
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        assertEquals("ExternalUser", request.getHeader("authType"))
        assertEquals("android", request.getHeader("OSType"))
        val envelope = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        // The body is an envelope holding a single data field.
        assertEquals(setOf("data"), envelope.keySet())
        // Compared with Gson's own serialisation of the same model, so field names and order must
        // match.
        assertEquals(Gson().toJson(model), decode(envelope["data"].asString))
    }

    @Test
    fun answersBecomeResources() {
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"isError":true,"errorCode":"400","messages":["Unknown agent","Try again"]}"""))
        // A custom status line, whose reason phrase the test expects as the message.
        server.enqueue(MockResponse().setResponseCode(500).setStatus("HTTP/1.1 500 Server Down"))
        server.enqueue(MockResponse().setBody("not json"))

        val rejected = call()
        val failed = call()
        val unreadable = call()
        // With the server shut, the fourth call cannot connect.
        server.shutdown()
        val offline = call()

        // A 400 with a JSON error body gives its messages joined with ", " and the HTTP code.
        assertEquals(listOf(Status.ERROR, "Unknown agent, Try again", 400), listOf(rejected.status, rejected.message, rejected.code))
        assertEquals(listOf(Status.ERROR, "Server Down", 500), listOf(failed.status, failed.message, failed.code))
        // A 200 whose body is not JSON is reported as 408 with a fixed message.
        assertEquals(listOf(Status.ERROR, "Something Went Wrong", 408), listOf(unreadable.status, unreadable.message, unreadable.code))
        // A connection failure is coded 418; its message is not checked.
        assertEquals(listOf(Status.ERROR, 418), listOf(offline.status, offline.code))
    }
}
