package com.dravator.basic.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.dravator.basic.dao.model.response.config.AppTheme;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.SignIn;

/** The start of the Me part's tests: an online device with a user signed in, the Me tab. */
public final class MeTestSupport {
    private MeTestSupport() {
    }

    /** Marks the device online (the Me page asks the server only then) and signs in this phone's user. */
    public static void signIn(String phone) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        SignIn.as(phone);
    }

    /** The main page on its 'personal' tab, as the app opens a tab by tool type. */
    public static Activity openMeTab() throws ClassNotFoundException {
        NavigationHelper.openMainByToolType(RuntimeEnvironment.getApplication(), AppTheme.ToolType.personal);
        return AppStart.next();
    }
}
