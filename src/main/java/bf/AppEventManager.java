/*
 * Keeps one shared list of event listeners that can be added and removed from any thread while it
 * is being read.
 */
package bf;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the listeners of the app's own events.
 */
public class AppEventManager {

    private static final AppEventManager INSTANCE = new AppEventManager();

    private final CopyOnWriteArrayList<AppEventListener> listeners = new CopyOnWriteArrayList<>();

    public static AppEventManager getInstance() {
        return INSTANCE;
    }

    public void addListener(AppEventListener listener) {
        // A null or already listed listener is skipped, so each one appears at most once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AppEventListener listener) {
        listeners.remove(listener);
    }
}
