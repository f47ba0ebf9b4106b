/*
 * Immutable value that ties a lower-cased scheme name to its SslSocketFactory and default port;
 * SchemeRegistry keys schemes by getName.
 */
package vendor.http.client.core.conn.scheme;

import vendor.http.client.core.conn.ssl.SslSocketFactory;

/**
 * A protocol scheme ("https"), the factory of its sockets and its default port.
 */
public final class Scheme {

    private final String name;
    private final SslSocketFactory socketFactory;
    private final int defaultPort;

    public Scheme(String name, SslSocketFactory socketFactory, int defaultPort) {
        // Lower-cased so that a scheme built as "HTTPS" is found by a lookup for "https". A null
        // name throws NullPointerException here.
        this.name = name.toLowerCase();
        this.socketFactory = socketFactory;
        this.defaultPort = defaultPort;
    }

    public String getName() {
        return name;
    }

    public SslSocketFactory getSocketFactory() {
        return socketFactory;
    }

    public int getDefaultPort() {
        return defaultPort;
    }
}
