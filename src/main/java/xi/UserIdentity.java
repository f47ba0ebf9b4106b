package xi;

/**
 * The id of the signed-in user that page reports carry.
 */
public final class UserIdentity {

    private static volatile String userId;

    private UserIdentity() {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }
}
