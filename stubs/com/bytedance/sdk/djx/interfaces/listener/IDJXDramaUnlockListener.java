// Stands in for the short-drama SDK's unlock callbacks.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    interface CustomAdCallback {
    }

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    enum UnlockErrorStatus {
        END_OF_UNLOCK
    }

    default void showCustomAd(DJXDrama drama, CustomAdCallback adCallback) {
    }

    void unlockFlowStart(DJXDrama drama, UnlockCallback unlockCallback, Map<String, Object> params);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus code, Map<String, Object> params);
}
