// Stands in for GSYVideoPlayer's ICacheManager: the kind of a video cache; the stand-in player caches nothing.
package com.shuyu.gsyvideoplayer.cache;

public interface ICacheManager {
}
