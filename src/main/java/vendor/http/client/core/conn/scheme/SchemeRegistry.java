package vendor.http.client.core.conn.scheme;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The schemes a client connects with, by name; registering a name again replaces it.
 */
public final class SchemeRegistry {

    private final ConcurrentHashMap<String, Scheme> schemes = new ConcurrentHashMap<>();

    public Scheme register(Scheme scheme) {
        return schemes.put(scheme.getName(), scheme);
    }

    public Scheme get(String name) {
        return schemes.get(name.toLowerCase());
    }
}
