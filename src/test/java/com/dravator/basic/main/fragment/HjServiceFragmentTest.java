/*
 * Gives a HjServiceFragment the tab name "Services", hosts it, and waits until its list adapter
 * holds data from the server. It expects the groups "City services" and "Daily life" in that
 * order, with three services in the first group.
 */
package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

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

/** The service list page: the server's service groups that hold services, titled with its tab name. */
@RunWith(RobolectricTestRunner.class)
public class HjServiceFragmentTest {

    @Test
    public void listsTheServiceGroupsOfTheServer() {
        TestServer.get();
        AppStart.skipSplash();
        HjServiceFragment fragment = new HjServiceFragment();
        Bundle args = new Bundle();
        // The argument is set before Host.with attaches the fragment, so the fragment already has
        // it when it builds its view.
        args.putString("tabName", "Services");
        fragment.setArguments(args);
        Host.with(fragment);

        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The adapter is created empty and filled by the server reply, so its data is only read
        // once it is non-empty.
        TestServer.waitFor(() -> !adapter.getData().isEmpty());

        List<String> groups = new ArrayList<>();
        for (Object group : adapter.getData()) {
            groups.add(((ServiceGroupBean) group).getGroupname());
        }
        assertEquals(List.of("City services", "Daily life"), groups);
        // Index 0 is "City services" by the check above, so this counts the services under that
        // group.
        assertEquals(3, ((ServiceGroupBean) adapter.getData().get(0)).getServiceList().size());
    }
}
