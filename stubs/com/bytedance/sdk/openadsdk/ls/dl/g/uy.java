// Stands in for a renamed Pangle ad SDK ad result.
package com.bytedance.sdk.openadsdk.ls.dl.g;

public interface uy {
}
