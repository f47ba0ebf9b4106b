package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.TestServer;

/** The service page of the DG home: the server's service groups in the grid. */
@RunWith(RobolectricTestRunner.class)
public class DGServiceFragmentTest {

    /** An activity with a lifecycle the page's requests are bound to, as the app's activities have. */
    public static class Host extends RxAppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void showsTheServiceGroupsOfTheServer() {
        TestServer.get();
        AppLaunchState.getInstance().setState(1);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DGServiceFragment fragment = new DGServiceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TestServer.waitFor(() -> !fragment.allServices.isEmpty());

        List<String> groups = new ArrayList<>();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        for (Object group : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            groups.add(((ServiceGroupBean) group).getGroupname());
        }
        assertEquals(List.of("City services", "Daily life"), groups);
        assertTrue(fragment.allServices.size() >= 2);
    }
}
