// Stands in for GSYVideoPlayer's CacheFactory: remembers the chosen video cache class.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<? extends ICacheManager> cacheManager = ProxyCacheManager.class;

    public static void setCacheManager(Class<? extends ICacheManager> manager) {
        cacheManager = manager;
    }

    public static ICacheManager getCacheManager() {
        try {
            return cacheManager.newInstance();
        } catch (Exception e) {
            return new ProxyCacheManager();
        }
    }
}
