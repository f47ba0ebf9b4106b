package comments;

import android.text.TextUtils;

import app.user.UserManager;

/**
 * What the signed-in user may do with a comment.
 */
public final class CommentPermissionUtils {

    private CommentPermissionUtils() {
    }

    /**
     * True when a user is signed in and wrote the comment.
     */
    public static boolean isOwnComment(String commentUserId) {
        UserManager userManager = UserManager.getInstance();
        return userManager.isLogin() && !TextUtils.isEmpty(commentUserId)
                && TextUtils.equals(commentUserId, userManager.getUserId());
    }
}
