package com.dravator.basic.main.activity;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.fragment.LeaderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppStart;
import testsupport.TestServer;

/** The leaders page lists the server's leaders; a leader's page lists that leader's news only. */
@RunWith(RobolectricTestRunner.class)
public class LeaderListActivityTest {

    @Test
    public void aLeaderFromTheListShowsTheLeadersNews() {
        TestServer.get();
        AppStart.skipSplash();
        Context context = RuntimeEnvironment.getApplication();
        AppStart.acceptPrivacy();
        // NavigationHelper.openChannel opens it for the leaders channel (the /main routes are not in the build yet).
        LeaderListActivity list = Robolectric.buildActivity(LeaderListActivity.class).setup().get();
        TestServer.waitFor(() -> AppStart.texts(list).contains("Mayor Li"));
        LeaderListFragment fragment = (LeaderListFragment) list.getSupportFragmentManager().getFragments().get(0);
        LeaderBean mayor = null;
        for (Object bean : fragment.adapter.getDataList()) {
            if ("Mayor Li".equals(((LeaderBean) bean).getLeaderName())) {
                mayor = (LeaderBean) bean;
            }
        }

        // With the extra LeaderListFragment's row click gives it.
        Intent intent = new Intent(context, LeaderDetailActivity.class).putExtra("LEADER_DATA", (Parcelable) mayor);
        Activity detail = Robolectric.buildActivity(LeaderDetailActivity.class, intent).setup().get();
        TestServer.waitFor(() -> AppStart.texts(detail).contains("Mayor visits the new metro stations"));
        assertFalse(AppStart.texts(detail).contains("Deputy mayor meets school heads"));
    }
}
