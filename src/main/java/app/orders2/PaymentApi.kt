package app.orders2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends payment API calls: each request is POSTed as JSON to baseUrl + its path on the io
 * scheduler, its end told on the main thread (the screens' thread); a reply other than 2xx fails the Completable with an IOException. baseUrl is the
 * backend's address (the backend stand-in on this machine's loopback).
 */
class RequestExecutor(@JvmField val http: OkHttpClient) {
    fun execute(request: PaymentApiRequest): Completable = Completable.fromAction {
        val call = Request.Builder()
            .url(baseUrl.trimEnd('/') + request.path())
            .post(request.body().toString().toRequestBody(JSON))
            .build()
        http.newCall(call).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("${request.javaClass.simpleName} failed: HTTP ${response.code}")
            }
        }
    }.subscribeOn(Schedulers.io()).observeOn(app.scheduling.Scheduler.mainThread())

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        /** The backend's address as it is set when called: the setting EndpointRegistry.SETTING, ws:// read as http://. */
        val baseUrl: String
            get() = System.getProperty(app.network.EndpointRegistry.SETTING, "http://127.0.0.1:8080/").replaceFirst(Regex("^ws(s?)://"), "http$1://")
    }
}

/** The client the payment calls go through (requests). */
class ApiClient(@JvmField val requests: RequestExecutor)

/** The payment API (client). */
class PaymentApi(@JvmField val client: ApiClient)
