package app.socket;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import app.tls.CertificatePin;
import okhttp3.internal.tls.OkHostnameVerifier;
import server.Pointer;

/**
 * The backend's host name check: the certificate must be valid for the endpoint's pinned host name
 * (else its SNI name, else the connected host), and when the endpoint pins public keys, one
 * certificate of the chain must carry a key whose SHA-256 (base64) is pinned.
 */
public final class RecaptchaHolder implements HostnameVerifier {
    public final Pointer pointer;

    public RecaptchaHolder(Pointer pointer) {
        this.pointer = pointer;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        CertificatePin pin = pointer.certificatePin;
        String expected = pin != null && pin.hostname != null ? pin.hostname
                : pointer.sniHostname != null ? pointer.sniHostname : hostname;
        if (!OkHostnameVerifier.INSTANCE.verify(expected, session)) {
            return false;
        }
        List<String> hashes = pin != null ? pin.publicKeyHashes : null;
        if (hashes == null || hashes.isEmpty()) {
            return true;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (Certificate certificate : session.getPeerCertificates()) {
                String hash = Base64.getEncoder().encodeToString(digest.digest(certificate.getPublicKey().getEncoded()));
                if (hashes.contains(hash) || hashes.contains("sha256/" + hash)) {
                    return true;
                }
            }
        } catch (SSLPeerUnverifiedException | NoSuchAlgorithmException e) {
            return false;
        }
        return false;
    }
}
