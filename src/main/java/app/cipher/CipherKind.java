package app.cipher;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The TLS cipher suites a connection may offer, each under its Java (IANA) name and its two-byte
 * IANA id. The backend's configuration names suites by id; the socket hands the names to OkHttp.
 */
public enum CipherKind {
    TLS_AES_128_GCM_SHA256(0x1301),
    TLS_AES_256_GCM_SHA384(0x1302),
    TLS_CHACHA20_POLY1305_SHA256(0x1303),
    TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256(0xc02b),
    TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384(0xc02c),
    TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256(0xc02f),
    TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384(0xc030),
    TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256(0xcca8),
    TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256(0xcca9),
    TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA(0xc009),
    TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA(0xc00a),
    TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA(0xc013),
    TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA(0xc014),
    TLS_RSA_WITH_AES_128_GCM_SHA256(0x009c),
    TLS_RSA_WITH_AES_256_GCM_SHA384(0x009d),
    TLS_RSA_WITH_AES_128_CBC_SHA(0x002f),
    TLS_RSA_WITH_AES_256_CBC_SHA(0x0035);

    /** The suite's IANA id, as the configuration stores it. */
    public final int value;

    /** Suites by id, built on first use (see {@link #byValue()}). */
    public static Map cipherMap;

    CipherKind(int value) {
        this.value = value;
    }

    /** The suite's standard name, as TLS libraries know it. */
    public String getSuiteName() {
        return name();
    }

    /** A new read-only map from each suite's id to the suite. */
    public static Map<Integer, CipherKind> byValue() {
        HashMap<Integer, CipherKind> map = new HashMap<>();
        for (CipherKind kind : values()) {
            map.put(kind.value, kind);
        }
        return Collections.unmodifiableMap(map);
    }
}
