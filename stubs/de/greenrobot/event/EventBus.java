// Stands in for EventBus 2: a = register(subscriber, methodName, eventType), b = unregister.
package de.greenrobot.event;

import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object[]> subscriptions = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * Only stores it; unlike EventBus, no event is ever delivered.
     */
    public synchronized void a(Object subscriber, String methodName, Class<?> eventType) {
        subscriptions.add(new Object[]{subscriber, methodName, eventType});
    }

    public synchronized void b(Object subscriber) {
        subscriptions.removeIf(s -> s[0] == subscriber);
    }
}
