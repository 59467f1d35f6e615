package app.http

import app.requests.ApiRequest
import java.net.HttpURLConnection

/** Readies a connection for a request: timeouts, caching, method and headers. */
fun interface ConnectionSetup {
    fun invoke(connection: HttpURLConnection, request: ApiRequest)

    companion object {
        /** 30 s to connect, 80 s to read, no cache, the request's method and headers. */
        @JvmField
        val DEFAULT = ConnectionSetup { connection, request ->
            connection.connectTimeout = 30_000
            connection.readTimeout = 80_000
            connection.useCaches = false
            connection.requestMethod = request.method
            for ((name, value) in request.headers) connection.setRequestProperty(name, value)
        }
    }
}
