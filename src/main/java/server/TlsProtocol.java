package server;

/**
 * How a backend connection negotiates TLS. The socket asks its SSLContext for "TLS" (DEFAULT,
 * COMPATIBLE), "TLSv1.3" (MODERN, STRICT_V13, RESTRICTED) or "TLSv1.2" (STRICT_V12), starts from
 * OkHttp's compatible (COMPATIBLE), restricted (RESTRICTED) or modern (all others) connection spec,
 * and the strict ones pin the spec to their one TLS version.
 */
public enum TlsProtocol {
    DEFAULT,
    COMPATIBLE,
    MODERN,
    STRICT_V13,
    RESTRICTED,
    STRICT_V12
}
