// Stands in for a renamed Pangle ad SDK load callback.
package com.bytedance.sdk.openadsdk.tb.z.g.z;

import com.bytedance.sdk.openadsdk.ls.dl.g.uy;

import java.util.List;

public interface dl_2 {
    void z(List<uy> results);

    void z(int code, String msg);
}
