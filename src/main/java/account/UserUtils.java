package account;

import android.text.TextUtils;

import app.user.UserManager;

/**
 * Questions about the signed-in user.
 */
public class UserUtils {

    /** Whether the given user id is the signed-in user's (so its own comments can be deleted). */
    public static boolean isLoginUser(String userId) {
        return UserManager.getInstance().isLogin() && !TextUtils.isEmpty(userId)
                && TextUtils.equals(userId, UserManager.getInstance().getUserId());
    }
}
