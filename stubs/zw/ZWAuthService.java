// Stands in for the government-service SDK's sign-in and face check (MPZWService): not available here, so each call answers so.
package zw;

import android.content.Context;

import com.google.gson.JsonElement;

import net.dravator.miniprogram.bridge.BridgeCallback;
import net.dravator.miniprogram.services.MPZWService;

public class ZWAuthService implements MPZWService {
    private static final String NOT_AVAILABLE = "not available";

    @Override
    public void getToken(Context context, JsonElement params, BridgeCallback callback) {
        callback.error(NOT_AVAILABLE, -1);
    }

    @Override
    public void getTicket(Context context, JsonElement params, BridgeCallback callback) {
        callback.error(NOT_AVAILABLE, -1);
    }

    @Override
    public void livenessFaceAuth(Context context, JsonElement params, BridgeCallback callback) {
        callback.error(NOT_AVAILABLE, -1);
    }

    @Override
    public void livenessFaceAuthWithFaceToken(Context context, JsonElement params, BridgeCallback callback) {
        callback.error(NOT_AVAILABLE, -1);
    }

    @Override
    public void loginapp(Context context, JsonElement params, BridgeCallback callback) {
        callback.error(NOT_AVAILABLE, -1);
    }
}
