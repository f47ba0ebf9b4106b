/*
 * Hosts a DGServiceFragment and waits until its allServices list fills from the server. It then
 * reads the group names from the adapter of the fragment's recycler view, expects the two groups
 * in order, and checks that allServices holds at least two entries.
 */
package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppStart;
import testsupport.Host;
import testsupport.TestServer;

/** The service page of the DG home: the server's service groups in the grid. */
@RunWith(RobolectricTestRunner.class)
public class DGServiceFragmentTest {

    @Test
    public void showsTheServiceGroupsOfTheServer() {
        TestServer.get();
        AppStart.skipSplash();
        DGServiceFragment fragment = new DGServiceFragment();
        Host.with(fragment);

        // The grid is read right after this wait, so the test relies on the adapter holding the
        // groups once allServices is filled.
        TestServer.waitFor(() -> !fragment.allServices.isEmpty());

        List<String> groups = new ArrayList<>();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        // Each item is cast to ServiceGroupBean, so an item of any other type stops the test with
        // a ClassCastException.
        for (Object group : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            groups.add(((ServiceGroupBean) group).getGroupname());
        }
        assertEquals(List.of("City services", "Daily life"), groups);
        // A lower bound only, so more services on the server still pass.
        assertTrue(fragment.allServices.size() >= 2);
    }
}
