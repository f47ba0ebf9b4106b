package start;

import android.app.Activity;

import com.dravator.basic.main.guide.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;

import testsupport.AppStart;
import testsupport.ShadowDisplayContext;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * The start command of the README (not part of the test run: its name matches no test pattern).
 * Starts the server stand-in, boots the app from its Application and launcher activity with the
 * server setting pointed at the stand-in, accepts the privacy terms, passes the first-run guide and
 * follows the app from page to page; for each page it prints the activity, its shown fragments and
 * texts, and writes a PNG of the window under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowDisplayContext.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // a screen's frames 16 ms apart, as a device draws them (the home's marquee titles scroll frame by frame)
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        System.out.println("server stand-in at " + TestServer.get().start());
        Activity page = AppStart.launch();
        AppStart.run(1_000);
        show(page, 1);
        AppStart.click("btn_ok");
        AppStart.run(1_000);
        AppStart.finishVideos();
        page = AppStart.next(15_000);
        AppStart.destroyFinished();
        for (int number = 2; page != null; number++) {
            AppStart.run(3_000);
            show(page, number);
            // the first-run guide is left from its last page, as a new user does
            page = page instanceof GuideActivity ? Tap.throughGuide(page) : AppStart.next(15_000);
            AppStart.destroyFinished();
        }
    }

    private static void show(Activity page, int number) throws Exception {
        File png = new File("target/start/page-" + number + ".png");
        AppStart.png(page, png);
        System.out.println("== page " + number + ": " + page.getClass().getName());
        for (String fragment : AppStart.fragments(page)) {
            System.out.println("  fragment " + fragment);
        }
        for (String text : AppStart.texts(page)) {
            System.out.println("  text: " + text.replace('\n', ' '));
        }
        System.out.println("  picture: " + png.getPath());
    }
}
