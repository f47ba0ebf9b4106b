package jump;

import android.content.Context;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.client.ClientUtils;

import api.ConfigApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.filepicker.NavigationHelper;
import app.user.UserManager;

/**
 * Opens the links of the cloud client applications in the client page, after login.
 */
public class ExternalJumper {

    /**
     * Takes a client link (true): logged out, the login page opens and the client page after a successful login;
     * logged in, the client page.
     * Any other link is left to the caller (false).
     */
    public static boolean tryJump(Context context, String url, NavCallback callback) {
        if (!ClientUtils.isClientUrl(url)) {
            return false;
        }
        if (!UserManager.getInstance().isLogin()) {
            NavigationHelper.loginThen(context, () -> {
                tryJump(context, url, callback);
                return null;
            });
            return true;
        }
        ARouter.getInstance()
                .build("/core/activity/O2OClientActivity")
                .withString("KEY_O2O_URL", url)
                .navigation(context, callback);
        return true;
    }

    /**
     * Asks the server for the token of a client application (params' application, e.g. "cloud");
     * the callback gets the answer on the main thread. A failed request never reaches it.
     */
    public static void requestToken(O2OBaseParams params, TokenCallback callback) {
        RetrofitManager.getInstance().create(ConfigApiService.class)
                .getO2oToken(BasePresenter.toMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null && callback != null) {
                        callback.onToken(response);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Loads a client page for the signed-in user; logged out, the login page opens and the page loads after a
     * successful login.
     */
    public static void openWithLogin(Context context, String target, LoadCallback callback) {
        if (!UserManager.getInstance().isLogin()) {
            NavigationHelper.loginThen(context, () -> {
                callback.load(target);
                return null;
            });
            return;
        }
        callback.load(target);
    }

    /** The points-mall link opens in the web page. */
    public static void openDuiBa(Context context, String url) {
        NavigationHelper.openWebUrl(context, url);
    }

    public interface LoadCallback {
        void load(String url);
    }

    public interface TokenCallback {
        void onToken(O2oTokenResponse response);
    }
}
