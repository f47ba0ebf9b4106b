/*
 * Robolectric test that builds a mini-program launch response and writes it into a Bundle with the
 * command type and token key the WeChat SDK reads. It sends the Bundle through MMessageActV2 and
 * checks that the SDK addressed the intent to the package's wxapi.WXEntryActivity. It then starts
 * that activity with the captured intent and expects the activity to have finished itself.
 */
package com.dravator.basic.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat answers the app (here: a mini-program launch's result) through the app's WeChat callback page. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void aResponseFromWeChatIsHandledAndClosesThePage() {
        Application app = RuntimeEnvironment.getApplication();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "done";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The command type and token key are put in by hand, alongside the response fields that
        // toBundle wrote.
        bundle.putInt("_wxapi_command_type", ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // Sent as WeChat sends it, through the SDK's channel to <package>.wxapi.WXEntryActivity.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=wx0000000000000000";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".wxapi.WXEntryActivity", sent.getComponent().getClassName());

        // setup runs create, start and resume with the sent intent, so the response is handled
        // inside it; isFinishing then shows that the page called finish.
        WXEntryActivity page = Robolectric.buildActivity(WXEntryActivity.class, sent).setup().get();
        assertTrue(page.isFinishing());
    }
}
