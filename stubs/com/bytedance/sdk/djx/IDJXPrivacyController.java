// Stands in for the short-drama SDK's privacy controller.
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {
    public boolean isOnlyICPNumber() {
        return false;
    }
}
