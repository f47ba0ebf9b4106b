// Stands in for the GeTui push SDK's PushManager: initialize starts it and gives this device a client id; no push channel
// here, so feedback is not sent (messages come in through GTIntentService's start intent).
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private String clientId = "";

    /** Starts push for the app: from now on the device has a client id. */
    public synchronized void initialize(Context context) {
        if (clientId.isEmpty()) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    /** The client id, empty until push is started. */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
