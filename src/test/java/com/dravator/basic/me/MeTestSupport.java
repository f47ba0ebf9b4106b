package com.dravator.basic.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.dravator.basic.common.http.ServerSetting;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.me.activity.LoginByPhoneActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.filepicker.NavigationHelper;
import app.user.UserManager;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.TestServer;

/** The start of the Me part's tests: an online device, a user signed in by phone and code, the Me tab. */
public final class MeTestSupport {
    private MeTestSupport() {
    }

    /** Starts the server, marks the device online (the Me page asks the server only then) and signs in this phone's user. */
    public static void signIn(String phone) {
        NewsServer server = TestServer.get();
        AppLaunchState.getInstance().setState(1);
        UserManager.getInstance().saveUserInfo(null);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);

        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        login.phoneEdit.setText(phone);
        login.getCodeView.performClick();
        TestServer.waitFor(() -> server.getSentCode(phone) != null);
        login.codeEdit.setText(server.getSentCode(phone));
        login.loginView.performClick();
        TestServer.waitFor(login::isFinishing);
    }

    /** The main page on its 'personal' tab, as the app opens a tab by tool type. */
    public static Activity openMeTab() throws ClassNotFoundException {
        NavigationHelper.openMainByToolType(RuntimeEnvironment.getApplication(), AppTheme.ToolType.personal);
        return AppStart.next();
    }

    /** The server's answer to a GET of this path. */
    public static String get(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty(ServerSetting.PROPERTY) + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
