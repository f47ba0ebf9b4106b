/*
 * Singleton that passes either a result list or an error code and message on to a dl_2 callback,
 * and does nothing when the callback is null.
 */
package com.bytedance.sdk.openadsdk.core.component.a;

import com.bytedance.sdk.openadsdk.ls.dl.g.uy;
import com.bytedance.sdk.openadsdk.tb.z.g.z.dl_2;

import java.util.List;

public class z_2 extends com.bytedance.sdk.openadsdk.core.gc.z_2<dl_2, List<uy>> {
    /**
     * Created eagerly; the private constructor means g() always returns this one instance.
     */
    private static final z_2 g = new z_2();

    private z_2() {
    }

    public static z_2 g() {
        return g;
    }

    @Override
    public int z() {
        return 6;
    }

    @Override
    public void z(dl_2 callback, List<uy> results) {
        if (callback != null) {
            callback.z(results);
        }
    }

    @Override
    public void z(dl_2 callback, int code, String msg) {
        if (callback != null) {
            callback.z(code, msg);
        }
    }
}
