package app.socket

import app.logging.Logger
import java.time.Duration
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.X509TrustManager

/** Settings shared by every backend socket. */
object SocketClientSettings {

    /** Connect, read, write and whole-call timeout of a socket's client. */
    @JvmStatic
    var timeout: Duration = Duration.ofSeconds(30)

    @JvmStatic
    val logger: Lazy<Logger> = lazy { Logger.forClass(SocketClientSettings::class.java) }

    /** Thrown when the endpoint's cipher strategy demands suites the TLS provider lacks. */
    @JvmStatic
    val noSupportedCipherSuites: SSLHandshakeException
        get() = SSLHandshakeException("None of the endpoint's cipher suites is supported")

    /** The platform's TLS context trusting what the given trust manager trusts. */
    @JvmStatic
    fun createDefaultSslContext(trustManager: X509TrustManager): SSLContext {
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(trustManager), null)
        return context
    }
}
