// Stands in for the short-drama SDK's unlock ad modes.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON
}
