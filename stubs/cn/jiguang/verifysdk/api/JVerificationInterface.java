// Stands in for the JG one-click login SDK: one-click login is not available here, so every call answers so and the app's own login runs.
package cn.jiguang.verifysdk.api;

import android.content.Context;


public class JVerificationInterface {
    /** Code the callbacks get: the SDK is not available. */
    private static final int NOT_AVAILABLE = -1;

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        if (callback != null) callback.onResult(NOT_AVAILABLE, "not available");
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) listener.onResult(NOT_AVAILABLE, "not available", new org.json.JSONObject());
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) listener.onResult(NOT_AVAILABLE, "not available", "", null);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void dismissLoginAuthActivity() {
    }
}
