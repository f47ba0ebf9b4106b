/*
 * Null check that returns its argument unchanged or throws IllegalArgumentException naming it, for
 * example "port may not be null".
 */
package vendor.http.client.core.util;

/**
 * Argument checks of the HTTP client.
 */
public final class Args {

    private Args() {
    }

    public static <T> T notNull(T argument, String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return argument;
    }
}
