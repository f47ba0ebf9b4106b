package af;

import android.text.TextUtils;

import app.user.UserManager;

/**
 * Whose a comment is.
 */
public class CommentOwner {

    /** Whether the comment's author is the signed-in user. */
    public static boolean isCurrentUser(String userId) {
        return UserManager.getInstance().isLogin() && !TextUtils.isEmpty(userId)
                && TextUtils.equals(userId, UserManager.getInstance().getUserId());
    }
}
