package vendor.http.client.core.conn;

import vendor.http.client.core.conn.scheme.SchemeRegistry;

/**
 * Holds the schemes the client's connections are opened with.
 */
public class ClientConnectionManager {

    private final SchemeRegistry schemeRegistry = new SchemeRegistry();

    public SchemeRegistry getSchemeRegistry() {
        return schemeRegistry;
    }
}
