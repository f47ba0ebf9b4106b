// Stands in for GSYVideoPlayer's renamed PlayerFactory (b = setPlayManager).
package com.shuyu.gsyvideoplayer.player;

public class e {
    public static void b(Class<? extends IPlayerManager> manager) {
        PlayerFactory.setPlayManager(manager);
    }
}
