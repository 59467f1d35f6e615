package app.http

import java.net.HttpURLConnection

/** Reads a connection's response: the status code, the body (the error body for 4xx/5xx) and the headers. */
class ConnectionWrapper(@JvmField val connection: HttpURLConnection) {

    fun response(): Response {
        try {
            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val body = stream?.use { it.readBytes().toString(Charsets.UTF_8) }
            return Response(code, body, connection.headerFields.filterKeys { it != null })
        } finally {
            connection.disconnect()
        }
    }

    data class Response(val code: Int, val body: String?, val headers: Map<String, List<String>>) {
        override fun toString(): String = "<Response code=$code body=$body>"
    }
}
