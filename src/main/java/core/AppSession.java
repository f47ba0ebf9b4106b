package core;

import com.dravator.basic.dao.model.events.LoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;

import app.user.UserManager;

/** The signed-in session. */
public class AppSession {

    private static final AppSession INSTANCE = new AppSession();

    public static AppSession getInstance() {
        return INSTANCE;
    }

    /** Ends the session: the user is signed out and the screens are told (an empty user id). */
    public void kickOffline() {
        UserManager.getInstance().saveUserInfo(null);
        EventBus.getDefault().post(new LoginSuccessEvent(""));
    }
}
