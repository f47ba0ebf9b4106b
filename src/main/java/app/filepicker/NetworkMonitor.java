/*
 * Reports connection changes as one of three states. startMonitoring registers a default-network
 * callback once, and each callback event recomputes the state from the active network and hands it
 * to the Notifier. The Notifier posts to the main looper, drops a state equal to the last one it
 * delivered and calls the current listener. stopMonitoring unregisters the callback so monitoring
 * can be started again, while clearListener only detaches the receiver.
 */
package app.filepicker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import te.NetworkChangeListener;

/**
 * Watches the device's connection and tells its notifier's listener the new state on the main
 * thread: 1 none, 2 WiFi, 3 mobile.
 */
public class NetworkMonitor {

    public static final int STATE_NONE = 1;
    public static final int STATE_WIFI = 2;
    public static final int STATE_MOBILE = 3;

    private static NetworkMonitor instance;

    private final ConnectivityManager connectivityManager;
    private final Notifier notifier = new Notifier();
    private ConnectivityManager.NetworkCallback callback;

    private NetworkMonitor(Context context) {
        // Only the application context is kept, so the singleton does not hold the caller's
        // activity.
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    public Notifier getNotifier() {
        return notifier;
    }

    public synchronized void startMonitoring() {
        // A second start while registered does nothing, so events are not doubled; without a
        // connectivity service there is nothing to watch.
        if (callback != null || connectivityManager == null) {
            return;
        }
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // The state is read from the active network, not from the network passed in, so
                // losing a secondary network still reports whatever the device now uses.
                notifier.post(currentState());
            }

            @Override
            public void onLost(Network network) {
                notifier.post(currentState());
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                notifier.post(currentState());
            }
        };
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    public synchronized void stopMonitoring() {
        if (callback == null) {
            return;
        }
        try {
            // Unregistering a callback the system does not know throws IllegalArgumentException;
            // it is swallowed so that callback is still cleared.
            connectivityManager.unregisterNetworkCallback(callback);
        } catch (IllegalArgumentException ignored) {
            // not registered
        }
        callback = null;
    }

    public void clearListener() {
        notifier.setListener(null);
    }

    private int currentState() {
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return STATE_NONE;
        }
        // WiFi is checked first, so a network with both WiFi and cellular transports counts as 2;
        // any other transport, such as Ethernet, counts as 1.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return STATE_WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return STATE_MOBILE;
        }
        return STATE_NONE;
    }

    /**
     * Hands each change of state, once, to the listener.
     */
    public static class Notifier {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private NetworkChangeListener listener;
        /**
         * Starts at 0, which no state uses, so the first state posted is delivered. It is not
         * reset on stop, so after a restart an unchanged state stays silent.
         */
        private int lastState;

        public synchronized void setListener(NetworkChangeListener listener) {
            this.listener = listener;
        }

        void post(final int state) {
            handler.post(() -> {
                NetworkChangeListener target;
                synchronized (Notifier.this) {
                    if (state == lastState) {
                        return;
                    }
                    lastState = state;
                    // The listener is read under the lock but called outside it, so the listener
                    // runs without holding the Notifier's lock.
                    target = listener;
                }
                if (target != null) {
                    target.onNetworkChanged(state);
                }
            });
        }
    }
}
