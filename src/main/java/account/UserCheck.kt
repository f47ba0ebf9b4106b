package account

import android.text.TextUtils
import app.user.UserManager

/**
 * Whether a user id is the signed-in user's.
 */
object UserCheck {

    @JvmStatic
    fun isCurrentUser(userId: String?): Boolean =
        UserManager.getInstance().isLogin && !TextUtils.isEmpty(userId) &&
            TextUtils.equals(userId, UserManager.getInstance().userId)
}
