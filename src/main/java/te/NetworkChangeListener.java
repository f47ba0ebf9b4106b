package te;

/**
 * Told the device's new connection state (NetworkMonitor: 1 none, 2 WiFi, 3 mobile).
 */
public interface NetworkChangeListener {
    void onNetworkChanged(int state);
}
