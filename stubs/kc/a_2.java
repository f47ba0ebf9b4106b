// Stands in for GSYVideoPlayer's renamed CacheFactory (b = setCacheManager): remembers the cache manager class.
package kc;

public class a_2 {
    private static Class<?> cacheManager;

    public static void b(Class<?> manager) {
        cacheManager = manager;
    }
}
