/*
 * Exposes the one-key login as an ARouter service route. preload initializes the verification SDK,
 * and both checkLogin and login first run preLogin, whose callback gets true only for the success
 * code. On true, control goes to OneLoginFlowHelper.startOneLogin; on false, openFallbackLogin
 * opens the regular login page directly. checkLogin supplies only an arrival callback, while login
 * supplies only the finish, fail and other-login callbacks. In both paths that choice decides
 * whether navigation goes through the ARouter postcard or through the activity-specific launchers.
 */
package net.dravator.onelogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.ProcessUtils;
import com.dravator.basic.common.service.OneLoginJgService;
import com.dravator.basic.core.base.BaseActivityKt;
import com.dravator.client.ui.activity.AbsBaseActivityKt;

import app.common.LoginNavKt;
import app.filepicker.NavigationHelper;
import ghost.GhostLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

@Route(path = "/onelogin_jg/OneLoginJgServiceImpl")
public class OneLoginServiceImpl implements OneLoginJgService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void preload(Context context) {
        // The verification SDK is only initialized when ProcessUtils.isMainProcess() is true. Otherwise isInitSuccess
        // stays false later, and startOneLogin falls back to the regular login.
        if (!ProcessUtils.isMainProcess()) {
            return;
        }
        // Whether init worked is read later through JVerificationInterface.isInitSuccess in
        // OneLoginFlowHelper, not from this callback.
        JVerificationInterface.init(context, 5001, (code, message) -> onInitResult(code, message));
        // Runs only after the main-process check, like init.
        JCollectionAuth.enableAutoWakeup(context, false);
    }

    @Override
    public void checkLogin(Context context, Function0<Unit> arrivalCallback) {
        // Both the one-key and the fallback path get only arrivalCallback, so the caller hears
        // back solely through arrival notifications.
        preLogin(context, isPreLoginSuccess -> handlePreLogin(context, arrivalCallback, isPreLoginSuccess));
    }

    /**
     * onPreLoginResult always passes a non-null Boolean, which is unboxed here; returning null
     * supplies the Unit result the Kotlin Function1 lambda expects.
     */
    public final Unit handlePreLogin(Context context, Function0<Unit> arrivalCallback, Boolean isPreLoginSuccess) {
        if (isPreLoginSuccess) {
            OneLoginFlowHelper.startOneLogin(context, null, null, null, arrivalCallback);
        } else {
            openFallbackLogin(context, null, null, null, arrivalCallback);
        }
        return null;
    }

    @Override
    public void login(Context context, Function0<Unit> onLoginFinished, Function0<Unit> onLoginFailed, Function0<Unit> onOtherLogin) {
        // arrivalCallback is null on both branches, so startOneLogin and openFallbackLogin use the
        // activity launchers and report through the three callbacks.
        preLogin(context, isPreLoginSuccess -> handlePreLoginWithCallbacks(context, onLoginFinished, onLoginFailed, onOtherLogin, isPreLoginSuccess));
    }

    public final Unit handlePreLoginWithCallbacks(Context context, Function0<Unit> onLoginFinished, Function0<Unit> onLoginFailed,
                                             Function0<Unit> onOtherLogin, Boolean isPreLoginSuccess) {
        if (isPreLoginSuccess) {
            OneLoginFlowHelper.startOneLogin(context, onLoginFinished, onLoginFailed, onOtherLogin, null);
        } else {
            openFallbackLogin(context, onLoginFinished, onLoginFailed, onOtherLogin, null);
        }
        return null;
    }

    public static void onInitResult(int code, String message) {
    }

    public void preLogin(Context context, Function1<Boolean, Unit> callback) {
        // Uses the same 5001 argument as init; the SDK's code, message and data go to
        // onPreLoginResult together with callback.
        JVerificationInterface.preLogin(context, 5001, (code, message, data) ->
                onPreLoginResult(callback, code, message, data)
        );
    }

    // pre-login counts as successful only for code 7000
    public static void onPreLoginResult(Function1<Boolean, Unit> callback, int code, String message, JSONObject data) {
        // With a null callback the result is dropped; message and data are never consulted.
        if (callback != null) {
            callback.invoke(code == 7000);
        }
    }

    public final void openFallbackLogin(Context context, Function0<Unit> onLoginFinished,
                                   Function0<Unit> onLoginFailed, Function0<Unit> onOtherLogin, Function0<Unit> arrivalCallback) {
        // This branch returns right after starting navigation, so everything below runs only when
        // arrivalCallback is null.
        if (arrivalCallback != null) {
            NavigationHelper.defaultLoginPostcard().navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    arrivalCallback.invoke();
                }
            });
            return;
        }
        // Other pages (the mini-program container) hear the login page's result through GhostLauncher, with
        // the same result codes; a context that is no FragmentActivity opens nothing.
        if (context instanceof BaseActivityKt) {
            LoginNavKt.launchLoginFromBase((BaseActivityKt) context, onLoginFinished, onLoginFailed, onOtherLogin, null);
        } else if (context instanceof AbsBaseActivityKt) {
            LoginNavKt.launchLoginFromAbs((AbsBaseActivityKt) context, onLoginFinished, onLoginFailed, onOtherLogin, null);
        } else if (context instanceof FragmentActivity) {
            // The Intent targets the destination class resolved from the same default postcard
            // used in the arrival branch.
            Intent intent = new Intent(context, NavigationHelper.defaultLoginPostcard().getDestination());
            GhostLauncher.INSTANCE.launchFromFragmentActivity((FragmentActivity) context, intent, null, (code, result) -> {
                // RESULT_OK (-1) calls onLoginFinished, RESULT_CANCELED (0) calls onOtherLogin,
                // and -2 calls onLoginFailed; any other code calls none. Returning null gives the
                // Kotlin lambda its Unit.
                if (code == Activity.RESULT_OK) {
                    onLoginFinished.invoke();
                } else if (code == Activity.RESULT_CANCELED) {
                    onOtherLogin.invoke();
                } else if (code == -2) {
                    onLoginFailed.invoke();
                }
                return null;
            });
        }
    }
}
