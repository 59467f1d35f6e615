/*
 * HostnameVerifier whose verify returns true for every hostname and session, without inspecting
 * either argument.
 */
package app.platform;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
    public TrustAllHostnameVerifier() {
    }

    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        return true;
    }
}
