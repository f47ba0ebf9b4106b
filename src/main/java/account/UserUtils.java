package account;

/**
 * Questions about the signed-in user.
 */
public class UserUtils {

    /** Whether the given user id is the signed-in user's (so its own comments can be deleted). */
    public static boolean isLoginUser(String userId) {
        return UserCheck.isCurrentUser(userId);
    }
}
