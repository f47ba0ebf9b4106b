package account

/**
 * Whether the signed-in user owns what the given user id wrote (see [UserCheck.isCurrentUser]).
 */
object OwnerChecker {

    @JvmStatic
    fun isOwner(userId: String?): Boolean = UserCheck.isCurrentUser(userId)
}
