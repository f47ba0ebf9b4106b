// Stands in for a renamed Pangle ad SDK base: dispatches a load result (z(callback, result)) or failure (z(callback, code, msg)) to a callback.
package com.bytedance.sdk.openadsdk.core.gc;

public abstract class z_2<C, R> {
    public abstract int z();

    public abstract void z(C callback, R result);

    public abstract void z(C callback, int code, String msg);
}
