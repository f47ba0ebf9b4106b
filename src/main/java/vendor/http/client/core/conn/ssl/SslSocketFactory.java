/*
 * Wraps a javax SSLSocketFactory. createSocket connects, completes the TLS handshake at once and
 * then checks the session against hostnameVerifier. On a mismatch it closes the socket and throws
 * SSLPeerUnverifiedException. getSocketFactory builds an instance over the platform's default
 * factory.
 */
package vendor.http.client.core.conn.ssl;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Opens TLS sockets with the platform's trust store and checks the peer's host name with the
 * verifier set on it.
 */
public class SslSocketFactory {

    /**
     * Public and mutable; createSocket reads it on each call, so a replacement applies to sockets
     * opened afterwards.
     */
    public HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    private final SSLSocketFactory socketFactory;

    public SslSocketFactory(SSLSocketFactory socketFactory) {
        this.socketFactory = socketFactory;
    }

    public static SslSocketFactory getSocketFactory() {
        return new SslSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
    }

    public Socket createSocket(String host, int port) throws IOException {
        SSLSocket socket = (SSLSocket) socketFactory.createSocket(host, port);
        // The handshake has to finish before getSession, because the verifier checks the peer
        // certificate of a completed session.
        socket.startHandshake();
        if (!hostnameVerifier.verify(host, socket.getSession())) {
            socket.close();
            throw new SSLPeerUnverifiedException("Host name '" + host + "' does not match the certificate");
        }
        return socket;
    }
}
