package net.dravator.miniprogram.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.TestServer;

/** Opening a mini program from its list entry: the package is fetched, unpacked and shown. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramActivityTest {

    @Test
    public void aMiniProgramOpensInItsContainerFromTheDownloadedPackage() throws Exception {
        TestServer.get();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MiniProgramBean bean = new Gson().fromJson(
                "{\"id\":\"mp1\",\"name\":\"Demo\",\"accessMode\":1,\"appCode\":\"RedesignXinhuaMicro-demo\"}",
                MiniProgramBean.class);

        NavigationHelper.openMiniProgram(host, bean);
        Activity container = AppStart.next();
        assertEquals(MiniProgramActivity.class, container.getClass());

        TestServer.waitFor(() -> String.valueOf(AppStart.loadedUrl(container)).endsWith("/index.html"));
    }
}
