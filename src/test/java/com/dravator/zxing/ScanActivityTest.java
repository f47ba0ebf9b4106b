package com.dravator.zxing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import com.dravator.basic.common.utils.QrCodeUtils;
import com.dravator.basic.news.detail.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.filepicker.ScanResultHandler;
import testsupport.AppStart;
import testsupport.TestServer;

/** Scanning the QR code of an article's share poster with the app's scanner opens the article in the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {

    @Test
    public void scanningASharedArticleCodeOpensTheArticle() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        // The user accepted the privacy terms at the first start.
        AppStart.acceptPrivacy();
        // The poster's code of a shared article link, made as the poster share adapters make it.
        String link = TestServer.get().getUrl() + "news/1003.html?_xhOutLink=xh&contentType=1&id=1003";
        Bitmap code = QrCodeUtils.createQrCode(RuntimeEnvironment.getApplication(), link, 240, 240, null, null, false);

        // The scan entry of the home page (MainWZFragment) starts the scanner from its activity.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ScanResultHandler.startScan(home);
        AppStart.run(100);
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), request.intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the scanner, opened below

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(code.getWidth(), code.getHeight());
        camera.setParameters(parameters);
        scanner.onPreviewFrame(nv21(code), camera);
        TestServer.waitFor(scanner::isFinishing);
        shadowOf(home).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        Activity page = AppStart.next();
        TestServer.waitFor(() -> ((NewsDetailActivity) page).articleResult != null);
        assertEquals("New library welcomes readers", ((NewsDetailActivity) page).articleResult.getTitle());
    }

    /** The camera's preview frame (NV21) of the picture: its brightness, then neutral colour. */
    private static byte[] nv21(Bitmap picture) {
        int w = picture.getWidth();
        int h = picture.getHeight();
        byte[] frame = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = picture.getPixel(x, y);
                frame[y * w + x] = (byte) ((Color.red(c) + Color.green(c) + Color.blue(c)) / 3);
            }
        }
        java.util.Arrays.fill(frame, w * h, frame.length, (byte) 128);
        return frame;
    }
}
