package app.tls;

import java.util.List;
import java.util.Objects;

/**
 * What a backend's certificate must show: the host name it must be valid for (null: the
 * connection's own host) and the SHA-256 hashes of the public keys it may carry, base64 (null or
 * empty: any key the trust store accepts).
 */
public final class CertificatePin {
    public final List<String> publicKeyHashes;
    public final String hostname;

    public CertificatePin(List<String> publicKeyHashes, String hostname) {
        this.publicKeyHashes = publicKeyHashes;
        this.hostname = hostname;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CertificatePin)) {
            return false;
        }
        CertificatePin other = (CertificatePin) obj;
        return Objects.equals(publicKeyHashes, other.publicKeyHashes) && Objects.equals(hostname, other.hostname);
    }

    @Override
    public int hashCode() {
        return Objects.hash(publicKeyHashes, hostname);
    }

    @Override
    public String toString() {
        return "CertificatePin{hostname=" + hostname + ", publicKeyHashes=" + publicKeyHashes + "}";
    }
}
