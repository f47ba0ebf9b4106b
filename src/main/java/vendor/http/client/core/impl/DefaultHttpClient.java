/*
 * Owns one ClientConnectionManager, created with the client and returned by every
 * getConnectionManager call, so schemes registered through it stay for the client's life.
 */
package vendor.http.client.core.impl;

import vendor.http.client.core.conn.ClientConnectionManager;

/**
 * The client under RequestClient: its connection manager.
 */
public class DefaultHttpClient {

    private final ClientConnectionManager connectionManager = new ClientConnectionManager();

    public ClientConnectionManager getConnectionManager() {
        return connectionManager;
    }
}
