package testsupport;

import android.view.View;
import android.widget.EditText;

import com.dravator.basic.me.activity.LoginByPhoneActivity;

import org.robolectric.Robolectric;

import app.user.UserManager;

/** A user signed in through the phone login page, with the code the server stand-in sent. */
public final class SignIn {
    private SignIn() {
    }

    /** Starts the server, passes the splash screen, signs out whoever was in and signs in this phone's user; the finished login page. */
    public static LoginByPhoneActivity as(String phone) {
        TestServer.get();
        AppStart.skipSplash();
        UserManager.getInstance().saveUserInfo(null);
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        login.codeEdit.setText(requestCode(login.phoneEdit, login.getCodeView, phone));
        login.loginView.performClick();
        TestServer.waitFor(login::isFinishing);
        return login;
    }

    /** Types the phone into a code form and taps its get-code button; the code the server sent to the phone. */
    public static String requestCode(EditText phoneEdit, View getCode, String phone) {
        phoneEdit.setText(phone);
        getCode.performClick();
        TestServer.waitFor(() -> TestServer.get().getSentCode(phone) != null);
        return TestServer.get().getSentCode(phone);
    }
}
