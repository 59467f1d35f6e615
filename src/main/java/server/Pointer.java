package server;

import java.util.Locale;
import java.util.Objects;

import app.cipher.CipherInfo;
import app.tls.CertificatePin;

/**
 * One backend address the driver app may connect its socket to: scheme (wss, ws, https or http),
 * host and port, the SNI name and Host header to present (for a front that routes by them), the TLS
 * protocol and cipher suites to offer, the certificate pin to check, and where the address came
 * from. Two pointers to the same address with the same settings are equal.
 */
public final class Pointer {
    public final String scheme;
    public final String host;
    public final int port;
    public final String sniHostname;
    public final String hostHeader;
    public final TlsProtocol tlsProtocol;
    public final CertificatePin certificatePin;
    /** The address as resolved when it was last connected, or null. */
    public final String resolvedUrl;

    /** Cipher suites to offer; null keeps the TLS spec's own. */
    public CipherInfo cipherInfo;
    public String transport;
    public String recordAncestorId;
    public String sourceInfo;
    /** Set on a pointer read back from storage. */
    public boolean restored;

    public Pointer(String scheme, String host, int port, String sniHostname, String hostHeader, TlsProtocol tlsProtocol,
            CertificatePin certificatePin, String resolvedUrl) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.sniHostname = sniHostname;
        this.hostHeader = hostHeader;
        this.tlsProtocol = tlsProtocol != null ? tlsProtocol : TlsProtocol.DEFAULT;
        this.certificatePin = certificatePin;
        this.resolvedUrl = resolvedUrl;
    }

    /**
     * A pointer, or null when the host is missing or the scheme is not one a socket can use. A
     * missing port (null, 0 or less) takes the scheme's default: 443 for wss/https, 80 for ws/http.
     */
    public static Pointer create(String scheme, String host, Integer port, String sniHostname, String hostHeader,
            TlsProtocol tlsProtocol, CertificatePin certificatePin, String resolvedUrl) {
        if (host == null || host.trim().isEmpty()) {
            return null;
        }
        String normalizedScheme = scheme != null ? scheme.trim().toLowerCase(Locale.ROOT) : null;
        boolean secure;
        if (normalizedScheme == null || normalizedScheme.equals("wss") || normalizedScheme.equals("https")) {
            secure = true;
        } else if (normalizedScheme.equals("ws") || normalizedScheme.equals("http")) {
            secure = false;
        } else {
            return null;
        }
        int resolvedPort = port != null && port > 0 ? port : (secure ? 443 : 80);
        if (resolvedPort > 65535) {
            return null;
        }
        return new Pointer(normalizedScheme, host.trim(), resolvedPort, sniHostname, hostHeader, tlsProtocol,
                certificatePin, resolvedUrl);
    }

    /** protocol://host:port/, with an IPv6 host in brackets. */
    public static String getWebSocketUrl(String protocol, String host, int port) {
        String hostPart = host.indexOf(':') >= 0 && !host.startsWith("[") ? "[" + host + "]" : host;
        return protocol + "://" + hostPart + ":" + port + "/";
    }

    /** The text the endpoint lists show for it: its description. */
    public String getText() {
        return describe();
    }

    /** The address and the settings that differ from the plain connection, for the logs. */
    public String describe() {
        StringBuilder builder = new StringBuilder();
        builder.append(scheme != null ? scheme : "wss").append("://").append(host).append(':').append(port);
        if (sniHostname != null) {
            builder.append(" sni=").append(sniHostname);
        }
        if (hostHeader != null) {
            builder.append(" host=").append(hostHeader);
        }
        if (tlsProtocol != TlsProtocol.DEFAULT) {
            builder.append(" tls=").append(tlsProtocol);
        }
        if (cipherInfo != null) {
            builder.append(" ciphers=").append(cipherInfo.ciphers.size());
        }
        if (transport != null) {
            builder.append(" transport=").append(transport);
        }
        if (restored) {
            builder.append(" (restored)");
        }
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pointer)) {
            return false;
        }
        Pointer other = (Pointer) obj;
        return port == other.port && Objects.equals(scheme, other.scheme) && Objects.equals(host, other.host)
                && Objects.equals(sniHostname, other.sniHostname) && Objects.equals(hostHeader, other.hostHeader)
                && tlsProtocol == other.tlsProtocol && Objects.equals(certificatePin, other.certificatePin)
                && Objects.equals(cipherInfo, other.cipherInfo) && Objects.equals(transport, other.transport);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scheme, host, port, sniHostname, hostHeader, tlsProtocol, certificatePin, transport);
    }

    @Override
    public String toString() {
        return "Pointer{" + describe() + "}";
    }
}
