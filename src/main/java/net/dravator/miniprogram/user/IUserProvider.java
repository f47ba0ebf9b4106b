package net.dravator.miniprogram.user;

/**
 * The host app's signed-in user as the mini-program SDK sees it.
 */
public interface IUserProvider {

    /** The host's user id, or null when nobody is signed in. */
    String getUserId();

    /** A token the SDK exchanges for its own user info; may block on a request. */
    String getUserToken();
}
