/*
 * Wraps a platform SSLSocketFactory so that every socket from any of the six createSocket
 * overloads passes through configure before it is returned. The cipher-suite queries go straight
 * to the delegate unchanged.
 */
package app.socket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Collections;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The backend's TLS socket factory: the platform's, but presenting the endpoint's SNI name (when it
 * has one) instead of the connected host, so that a front routing by SNI reaches the backend.
 */
public final class UrlManager extends SSLSocketFactory {
    public final SSLSocketFactory delegate;
    public final String sniHostname;

    public UrlManager(SSLSocketFactory delegate, String sniHostname) {
        this.delegate = delegate;
        this.sniHostname = sniHostname;
    }

    /**
     * getSSLParameters returns a copy, so the new server name takes effect only once it is written
     * back with setSSLParameters. A null or empty sniHostname, or a socket that is not TLS, leaves
     * the socket as the delegate made it. The empty case must be skipped because SNIHostName
     * rejects an empty name.
     */
    private Socket configure(Socket socket) {
        if (sniHostname != null && !sniHostname.isEmpty() && socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            SSLParameters parameters = sslSocket.getSSLParameters();
            // This replaces any server names the delegate set, such as the connected host, with
            // the one held name.
            parameters.setServerNames(Collections.singletonList(new SNIHostName(sniHostname)));
            sslSocket.setSSLParameters(parameters);
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return configure(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket() throws IOException {
        // An unconnected socket gets the name now, before a later connect starts the handshake
        // that sends it.
        return configure(delegate.createSocket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return configure(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return configure(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return configure(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return configure(delegate.createSocket(address, port, localAddress, localPort));
    }
}
