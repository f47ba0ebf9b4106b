// Stands in for EventBus 2: a = register(subscriber, methodName, eventType), b = unregister; post delivers to the named method.
package de.greenrobot.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object[]> subscriptions = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void a(Object subscriber, String methodName, Class<?> eventType) {
        subscriptions.add(new Object[]{subscriber, methodName, eventType});
    }

    public synchronized void b(Object subscriber) {
        subscriptions.removeIf(s -> s[0] == subscriber);
    }

    public void post(Object event) {
        List<Object[]> copy;
        synchronized (this) {
            copy = new ArrayList<>(subscriptions);
        }
        for (Object[] s : copy) {
            if (!((Class<?>) s[2]).isInstance(event)) continue;
            try {
                Method m = s[0].getClass().getMethod((String) s[1], (Class<?>) s[2]);
                m.invoke(s[0], event);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
