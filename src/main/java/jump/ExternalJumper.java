package jump;

import android.content.Context;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.client.ClientUtils;

import app.filepicker.NavigationHelper;
import app.user.UserManager;

/**
 * Opens the links of the cloud client applications in the client page, after login.
 */
public class ExternalJumper {

    /**
     * Takes a client link (true): logged out, the login page opens; logged in, the client page.
     * Any other link is left to the caller (false).
     */
    public static boolean tryJump(Context context, String url, NavCallback callback) {
        if (!ClientUtils.isClientUrl(url)) {
            return false;
        }
        if (!UserManager.getInstance().isLogin()) {
            NavigationHelper.openLogin(context);
            return true;
        }
        ARouter.getInstance()
                .build("/core/activity/O2OClientActivity")
                .withString("KEY_O2O_URL", url)
                .navigation(context, callback);
        return true;
    }
}
