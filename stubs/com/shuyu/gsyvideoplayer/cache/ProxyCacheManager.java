// Stands in for GSYVideoPlayer's ProxyCacheManager: the default video cache; the stand-in player plays straight from the URL.
package com.shuyu.gsyvideoplayer.cache;

public class ProxyCacheManager implements ICacheManager {
}
