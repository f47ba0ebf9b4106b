/*
 * Opens a substation page with the column code "bendi" and finds the SubstationFragment the page
 * placed in view_content. It waits until the fragment's adapter has pages, then reads every page
 * title in order and expects the two districts; openPage is shared with
 * SubstationDetailActivityTest.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.SubstationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppStart;
import testsupport.TestServer;

/** A substation page: the column's channels from the server become its tabs. */
@RunWith(RobolectricTestRunner.class)
public class SubstationActivityTest {

    @Test
    public void theColumnsChannelsBecomeTabs() {
        SubstationActivity activity = openPage();
        // The lookup is by container id, so it only finds the fragment if the page added it to
        // view_content during setup.
        SubstationFragment fragment =
                (SubstationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.view_content);

        // The tabs come from a server reply, so the count stays 0 until it arrives, and reading
        // earlier would give an empty list.
        TestServer.waitFor(() -> fragment.adapter.getCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            // String.valueOf turns a null title into "null", so a missing title fails the equality
            // check below instead of throwing here.
            titles.add(String.valueOf(fragment.adapter.getPageTitle(i)));
        }
        // List equality compares element by element, so the tab order counts as well as the names.
        assertEquals(List.of("East District", "West District"), titles);
    }

    /** The server started and a substation page opened as SubstationHolder opens it: the column's channel code in the extras. */
    static SubstationActivity openPage() {
        TestServer.get();
        AppStart.skipSplash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubstationActivity.class)
                .putExtra("channelCode", "bendi");
        // setup() runs the page through create, start and resume, so its fragment exists when the
        // page is returned.
        return Robolectric.buildActivity(SubstationActivity.class, intent).setup().get();
    }
}
