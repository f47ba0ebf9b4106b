package com.dravator.basic.main.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.service.statistic.BaseStatisticsService;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.BasicFunctionsActivity;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.fragment.MainDGFragment;
import com.igexin.sdk.PushManager;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * The start: the launcher's splash, the privacy consent, and the page each answer leads to (the first-run guide, then the
 * home); the consent starts push, UMeng and the statistics session.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void acceptingTheTermsLeadsThroughTheGuideToTheDgHomeWithTheServersChannelsAndNews() throws Exception {
        AppStart.launch();
        AppStart.click("btn_ok");
        AppStart.run(1_000);
        AppStart.finishVideos();
        Activity guide = AppStart.next();
        assertEquals(GuideActivity.class, guide.getClass());
        // One page for each guide image of the site's theme.
        assertEquals(2, ((ViewPager) guide.findViewById(R.id.view_pager)).getAdapter().getCount());

        Activity page = Tap.throughGuide(guide);
        assertEquals(MainActivity.class, page.getClass());
        AppStart.run(3_000);
        assertTrue(AppStart.fragments(page).contains(MainDGFragment.class.getName()));
        List<String> texts = AppStart.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("Headlines", "Local", "Video", "Spring festival of flowers begins")));

        // The consent started push, UMeng and the statistics session.
        assertFalse(PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication()).isEmpty());
        assertTrue(UMConfigure.getInitStatus());
        assertFalse(AppStatisticUtils.getInstance().services.isEmpty());
        for (BaseStatisticsService service : AppStatisticUtils.getInstance().services) {
            assertTrue(service.getClass().getName(), service.isSessionActive());
        }
    }

    @Test
    public void decliningTheTermsTwiceLeadsToTheBasicFunctionsPage() throws Exception {
        AppStart.launch();
        AppStart.click("tv_cancel");
        AppStart.click(android.R.id.button2);
        assertEquals(BasicFunctionsActivity.class, AppStart.next().getClass());
    }

    @Test
    public void theServersVideoAdShowsWithItsSkip() throws Exception {
        videoAd();
        AppStart.click("tv_skip");
        // On to the next page: the first start's guide.
        assertEquals(GuideActivity.class, AppStart.next().getClass());
    }

    @Test
    public void theVideoAdsVoiceControlMutesItOnTheFirstTap() throws Exception {
        Activity splash = videoAd();
        Tap.until(() -> splash.findViewById(R.id.voice_control) != null && splash.findViewById(R.id.voice_control).isShown());
        PlayerView player = splash.findViewById(R.id.player);
        assertEquals(1f, player.getPlayer().getVolume(), 0f);
        AppStart.click("voice_control");
        assertEquals(0f, player.getPlayer().getVolume(), 0f);
    }

    /** From the launch, past the consent, to the server's video ad on screen with its skip. */
    private static Activity videoAd() throws Exception {
        Activity splash = AppStart.launch();
        AppStart.click("btn_ok");
        AppStart.run(1_000);
        AppStart.finishVideos();
        // The video ad comes first, before the image ad.
        Tap.until(() -> splash.findViewById(R.id.player) instanceof PlayerView && splash.findViewById(R.id.player).isShown()
                && splash.findViewById(R.id.tv_skip).getVisibility() == View.VISIBLE);
        return splash;
    }
}
