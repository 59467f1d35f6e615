/*
 * Opens connections from three untyped constructor values that each entry point casts to its own
 * types. subscribe builds an OkHttp client with its own SSL context, connection specs, hostname
 * verifier and timeouts. It then starts a websocket whose events reach the Rx emitter through
 * ConnectionState, and registers the socket with the connector for cancellation. apply casts the
 * same three values to camera capture-session objects and, while holding the session lock, opens a
 * capture session for the given surfaces. It returns either the opener's result or a failed result
 * wrapping an exception.
 */
package app.socket

import actions.SocketCloseAction
import callbacks.RequestCallback
import app.cipher.CipherInfo
import dispatch.DelegateDispatcher
import disposal.SocketCancellable
import handlers.ResponseHandler
import server.Pointer
import server.RayTargetHeaders
import server.TlsProtocol
import app.util.CollectionUtils
import app.strings.SessionStateCode
import E.a0_2
import E.s_2
import E.t_2
import E.x_2
import E.z_2
import Q5.o_2
import w.D_2
import w.E_2
import w.N_2
import w.P_2
import w.l_2
import w.w_2
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.view.Surface
import java.net.ProtocolException
import java.security.KeyStore
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Random
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.TlsVersion
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.ws.RealWebSocket

/**
 * Each constructor value has a different meaning per entry point: serverUrl is a Pointer in
 * subscribe and an E_2 session in apply, logger is a SocketConnector or an a0_2 config, and
 * activeClients is a ResponseHandler or a nullable CameraDevice.
 */
class SocketOpener(
    @JvmField val serverUrl: Any?,
    @JvmField val logger: Any?,
    @JvmField val activeClients: Any?,
) : ObservableOnSubscribe<Any>, H.a_2 {

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): o_2 {
        val captureSession = serverUrl as E_2
        val sessionConfig = logger as a0_2
        val cameraDevice = activeClients as CameraDevice?
        val surfaces = o as List<*>
        // The state check, the state change and the surface map update run under captureSession.a,
        // so two callers cannot both see state 2.
        return synchronized(captureSession.a) {
            val state = l_2.h(captureSession.l)
            if (state != 0 && state != 1) {
                if (state == 2) {
                    // The old surface map is cleared first, so no entry from an earlier attempt
                    // survives. Surface i is paired with captureSession.k[i], so k needs at least
                    // as many entries as the list has surfaces.
                    captureSession.j.clear()
                    for (i in surfaces.indices) {
                        captureSession.j.put(captureSession.k[i] as z_2, surfaces[i] as Surface)
                    }
                    captureSession.l = 4
                    We.b_2.l("CaptureSession", "Opening capture session.")
                    // The session's own callback d and the config's callback c are combined here
                    // and installed as opener.f further down.
                    val stateCallbacks = D_2(2, Arrays.asList<N_2>(captureSession.d, D_2(1, sessionConfig.c)))
                    val implementationOptions = sessionConfig.f.b
                    val cameraOptions: k7.c_2 = v.a_2(implementationOptions, 3)
                    // The event callbacks come from the implementation options, with v.b_2.a() as
                    // the default when the key is absent, and are kept on captureSession.i.
                    val sessionEventCallbacks = implementationOptions.e(v.a_2.w, v.b_2.a()) as v.b_2
                    captureSession.i = sessionEventCallbacks
                    val registeredCallbacks = Collections.unmodifiableList(ArrayList(sessionEventCallbacks.a))
                    // Any registered callback fails the cast; only an empty set passes.
                    val presetCallbacks = ArrayList<Any?>()
                    for (callback in registeredCallbacks) {
                        if (callback != null) {
                            throw ClassCastException()
                        }
                        presetCallbacks.add(null)
                    }
                    val presetConfigs = ArrayList<t_2>()
                    val presetIterator = presetCallbacks.iterator()
                    if (presetIterator.hasNext()) {
                        // A null entry gets past the earlier check but throws here, so any
                        // non-empty list fails one way or the other.
                        if (presetIterator.next() == null) {
                            throw NullPointerException()
                        }
                        throw ClassCastException()
                    }
                    // The capture config builder starts from the session config's repeating
                    // config; it is built at the request step below.
                    val captureConfigBuilder = s_2(sessionConfig.f)
                    for (captureConfig in presetConfigs) {
                        captureConfigBuilder.c(captureConfig.b)
                    }
                    val outputConfigs = ArrayList<y.d_2>()
                    // The physical camera id is null unless the camera options set it, and it is
                    // passed to every output configuration.
                    val physicalCameraId = (cameraOptions.b as x_2).e(v.a_2.Y, null) as String?
                    for (outputConfig in sessionConfig.a as ArrayList<E.e_2>) {
                        val outputConfiguration = E_2.c(outputConfig, captureSession.j, physicalCameraId)
                        // When the stream-use-case option is present, its Long value is applied to
                        // every output; otherwise the outputs keep their defaults.
                        if (sessionConfig.f.b.a.containsKey(v.a_2.e)) {
                            val streamUseCase = sessionConfig.f.b.i(v.a_2.e) as Long
                            outputConfiguration.a.e(streamUseCase)
                        }
                        outputConfigs.add(outputConfiguration)
                    }
                    val outputs = E_2.d(outputConfigs)
                    val opener = captureSession.e.a as P_2
                    opener.f = stateCallbacks
                    val sessionStateCallback = w_2(opener, 1)
                    val sessionConfiguration = y.l_2(outputs, opener.d, sessionStateCallback)
                    // An input configuration is attached only when the config's c value is 5 and g
                    // is not null; otherwise the session has outputs only.
                    if (sessionConfig.f.c == 5) {
                        val inputConfiguration = sessionConfig.g
                        if (inputConfiguration != null) {
                            sessionConfiguration.a.b(y.c_2.a(inputConfiguration))
                        }
                    }
                    // Session parameters are built only when a camera device was given. A
                    // CameraAccessException is returned as a failed result instead of being
                    // thrown, and captureSession.l stays at 4.
                    try {
                        var request: CaptureRequest? = null
                        val captureConfig = captureConfigBuilder.e()
                        if (cameraDevice != null) {
                            val builder = cameraDevice.createCaptureRequest(captureConfig.c)
                            w4.a_2.a(builder, captureConfig.b)
                            request = builder.build()
                        }
                        if (request != null) {
                            sessionConfiguration.a.h(request)
                        }
                    } catch (e: CameraAccessException) {
                        return H.h_2(e, 1)
                    }
                    // Opening is handed to the opener with the device, the session configuration
                    // and the same k list that the surfaces were mapped against.
                    return (captureSession.e.a as P_2).l(cameraDevice, sessionConfiguration, captureSession.k)
                }
                if (state != 4) {
                    return H.h_2(
                        CancellationException("openCaptureSession() not execute in state: " + l_2.j(captureSession.l)),
                        1,
                    )
                }
            }
            H.h_2(
                IllegalStateException("openCaptureSession() should not be possible in state: " + l_2.j(captureSession.l)),
                1,
            )
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val connector = logger as SocketConnector
        val poolManager = connector.connectionPool
        val serverUrl = this.serverUrl as Pointer
        val protocol = serverUrl.tlsProtocol

        // Passing a null KeyStore makes the factory use the platform's default trust store. The
        // first trust manager is then cast to X509TrustManager.
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager

        val sslContext = createSslContext(protocol, trustManager)
        val sslSocketFactory = sslContext.socketFactory
        // The wrapper is the socket factory given to OkHttp, and it is also where
        // createConnectionSpecs reads the supported and default cipher lists.
        val ciphersSuitesWrappingSSLSocketFactory = UrlManager(sslSocketFactory, serverUrl.sniHostname)

        val specs = createConnectionSpecs(protocol, ciphersSuitesWrappingSSLSocketFactory, serverUrl.cipherInfo)
        val hostnameVerifier = RecaptchaHolder(serverUrl)

        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectionPool(poolManager)
        // A single timeout value bounds the connect, the whole call, and each read and write.
        val timeout = SocketClientSettings.timeout
        clientBuilder.connectTimeout(timeout.toMillis(), TimeUnit.MILLISECONDS)
        clientBuilder.callTimeout(timeout.toMillis(), TimeUnit.MILLISECONDS)
        clientBuilder.readTimeout(timeout.toMillis(), TimeUnit.MILLISECONDS)
        clientBuilder.writeTimeout(timeout.toMillis(), TimeUnit.MILLISECONDS)
        // With retries off, a failed connect goes to the listener instead of being retried on
        // another route.
        clientBuilder.retryOnConnectionFailure(false)
        // OkHttp derives the certificate chain cleaner from the same trust manager, so the two
        // stay in step.
        clientBuilder.sslSocketFactory(ciphersSuitesWrappingSSLSocketFactory, trustManager)
        clientBuilder.connectionSpecs(specs)
        clientBuilder.hostnameVerifier(hostnameVerifier)
        val client = clientBuilder.build()

        val scheme = serverUrl.scheme
        // A missing scheme counts as secure. For example, "https" or null gives "wss", while
        // "http" or "ws" gives "ws".
        val useWssProtocol = (
            scheme == null ||
                scheme == "https" ||
                scheme == "wss"
        )
        val urlProtocol = if (useWssProtocol) "wss" else "ws"

        val url = Pointer.getWebSocketUrl(urlProtocol, serverUrl.host, serverUrl.port)
        val hostHeader = serverUrl.hostHeader
        val authDate = RayTargetHeaders.generateRayTargetHeader(serverUrl.host, hostHeader)

        val request = Request.Builder().apply {
            url(url)
            // listOfNotNull drops the Host pair when hostHeader is null, so only X-Ray-Target is
            // always sent.
            val headers = listOfNotNull(
                hostHeader
                    ?.let { Pair("Host", it) },
                Pair("X-Ray-Target", authDate.value),
            )
            headers.forEach { header(it.first, it.second) }
        }.build()

        // socketClosed is shared by RequestCallback and the cancellable set on the emitter.
        // connectionClosed is shared by SocketCloseAction and the check after connecting.
        val socketClosed = AtomicBoolean(false)
        val connectionClosed = AtomicBoolean(false)
        val taskExecutor: ExecutorService = connector.singleThreadExecutor
        val serverData = activeClients as ResponseHandler
        // Callbacks reach the response handler on the connector's single-thread executor, so they
        // run one at a time.
        val dispatcher = DelegateDispatcher()
        dispatcher.delegate = serverData
        dispatcher.singleThreadExecutorService = taskExecutor
        val requestCallback = RequestCallback(socketClosed, 20)
        val closeAction = SocketCloseAction(7, connector, connectionClosed)
        val logger = ConnectionState(emitter, dispatcher, requestCallback, closeAction)
        // The socket is given the client's ping interval and minimum compression size, and it
        // reports events to ConnectionState.
        val webSocket = RealWebSocket(TaskRunner.INSTANCE, request, logger, Random(), client.pingIntervalMillis.toLong(), null, client.minWebSocketMessageToCompress)

        // This mirrors the check in RealWebSocket.connect. A caller-set extensions header fails
        // the socket through failWebSocket() instead of connecting. The permessage-deflate value is added
        // below, on the upgrade copy only.
        if (request.header("Sec-WebSocket-Extensions") != null) {
            webSocket.failWebSocket(
                ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"),
                null,
            )
        } else {
            // Copy of the client's settings, used only for the upgrade call.
            val localClientBuilder = client.newBuilder()
            // The upgrade copy uses EventListener.NONE, so no event listener observes this call.
            val baseEventListener = EventListener.NONE
            localClientBuilder.eventListenerFactory(EventListener.Factory { baseEventListener })
            // These checks repeat the protocol validation done by OkHttpClient.Builder. Because
            // the list holds only HTTP/1.1, none of them throws.
            val protocols = mutableListOf<Protocol?>(Protocol.HTTP_1_1)
            if (!(
                    protocols.contains(Protocol.H2_PRIOR_KNOWLEDGE) ||
                        protocols.contains(Protocol.HTTP_1_1)
                )
            ) {
                throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocols")
            }
            if (protocols.contains(Protocol.H2_PRIOR_KNOWLEDGE) && protocols.size > 1) {
                throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocols")
            }
            if (protocols.contains(Protocol.HTTP_1_0)) {
                throw IllegalArgumentException("protocols must not contain http/1.0: $protocols")
            }
            if (protocols.contains(null)) {
                throw IllegalArgumentException("protocols must not contain null")
            }

            protocols.remove(Protocol.SPDY_3)
            localClientBuilder.protocols(Collections.unmodifiableList(protocols.filterNotNull()))
            val webSocketClient = localClientBuilder.build()
            // connect adds the upgrade headers (Upgrade, Connection, Sec-WebSocket-Key, version 13,
            // permessage-deflate) and enqueues the call marked as a websocket upgrade, so the
            // result reaches ConnectionState asynchronously.
            webSocket.connect(webSocketClient)
        }
        // The socket is attached and registered only if the close action has not already set
        // connectionClosed.
        if (!connectionClosed.get()) {
            with(logger) {
                // The connection is bound only while ConnectionState is still CONNECTING, for
                // example when the extension-header failure has not moved it on.
                if (_state == SocketState.CONNECTING) {
                    connection = webSocket
                    messageDispatcher.attach(this)
                }
            }

            connector.openSockets.add(webSocket)

            // Disposing the emitter runs SocketCancellable with the same socketClosed flag and
            // socket.
            emitter.setCancellable(SocketCancellable(1, socketClosed, webSocket))
        }
    }

    private fun createSslContext(protocol: TlsProtocol, trustManager: X509TrustManager): SSLContext {
        // Below Android Q (API 29) the default context is used whatever the protocol is.
        val beforeAndroidQ = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        return if (beforeAndroidQ) {
            SocketClientSettings.createDefaultSslContext(trustManager)
        } else {
            try {
                val sslContextProtocol =
                    when (protocol.ordinal) {
                        2, 3, 4 -> "TLSv1.3"
                        5 -> "TLSv1.2"
                        else -> "TLS"
                    }

                // If no provider is found, or getInstance or init throws, the problem is reported
                // and the default context is used instead, so this method itself does not throw.
                SSLContext.getInstance(sslContextProtocol).run {
                    if (provider != null) {
                        init(null, arrayOf(trustManager), null)
                        this
                    } else {
                        SocketClientSettings.logger.value.report(
                            IllegalStateException("Can't find the ssl provider for protocol: $sslContextProtocol"),
                        )
                        SocketClientSettings.createDefaultSslContext(trustManager)
                    }
                }
            } catch (e: Throwable) {
                SocketClientSettings.logger.value.report(e)
                SocketClientSettings.createDefaultSslContext(trustManager)
            }
        }
    }

    private fun createConnectionSpecs(
        protocol: TlsProtocol,
        sslSocketFactory: UrlManager,
        cipherInfo: CipherInfo?
    ): List<ConnectionSpec> {
        // The base spec depends on the protocol ordinal: 1 starts from COMPATIBLE_TLS, 4 from
        // RESTRICTED_TLS, and all others from MODERN_TLS. The two strict values then narrow it to
        // a single TLS version.
        val connectionSpecBuilder =
            ConnectionSpec.Builder(
                when (protocol.ordinal) {
                    1 -> ConnectionSpec.COMPATIBLE_TLS
                    4 -> ConnectionSpec.RESTRICTED_TLS
                    else -> ConnectionSpec.MODERN_TLS
                },
            )

        when (protocol) {
            TlsProtocol.STRICT_V13 -> connectionSpecBuilder.tlsVersions(TlsVersion.TLS_1_3)
            TlsProtocol.STRICT_V12 -> connectionSpecBuilder.tlsVersions(TlsVersion.TLS_1_2)
            else -> {}
        }

        val cipherSuites =
            if (cipherInfo != null) {
                val candidatesByPriority = sslSocketFactory.supportedCipherSuites

                val default = sslSocketFactory.defaultCipherSuites
                val cipherSuite = cipherInfo.ciphers
                // Each configured name goes through OkHttp's CipherSuite.forJavaName so that it
                // matches the names the socket factory reports.
                val available = cipherSuite.map { CipherSuite.forJavaName(it.name).javaName }.toTypedArray()
                // For example, with configured ciphers [A, B], supported {B, C} and default {C}:
                // strategy 0 keeps [B], strategy 1 falls back to the default, strategy 2 throws
                // noSupportedCipherSuites, and any other strategy intersects with the default,
                // finds nothing and returns the default.
                when (SessionStateCode.ordinal(cipherInfo.strategy)) {
                    0 -> {
                        val list = candidatesByPriority.toSet()
                        val selected = CollectionUtils.intersection(available.toList(), list).toTypedArray()
                        if (selected.isNotEmpty()) selected else default
                    }
                    1 -> {
                        val safe = candidatesByPriority.toSet()
                        val candidatesSafe = safe.containsAll(available.toSet())
                        if (candidatesSafe) available else default
                    }
                    2 -> {
                        val user = available.toSet()
                        val candidatesUser = candidatesByPriority.toSet()
                        val allUserInCandidates = candidatesUser.containsAll(user)
                        if (allUserInCandidates) available
                        else throw SocketClientSettings.noSupportedCipherSuites
                    }
                    else -> {
                        val list = default.toSet()
                        val selected = CollectionUtils.intersection(available.toList(), list).toTypedArray()
                        if (selected.isNotEmpty()) selected else default
                    }
                }
            } else {
                null
            }

        // When cipherInfo is null, the spec keeps the cipher suites of its base spec.
        if (cipherSuites != null) {
            connectionSpecBuilder.cipherSuites(*cipherSuites)
        }

        // The custom spec is listed first, so it is tried before ConnectionSpec.CLEARTEXT.
        return listOf(connectionSpecBuilder.build(), ConnectionSpec.CLEARTEXT)
    }

}
