package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.Tap;
import com.dravator.basic.main.activity.DGServiceSearchActivity;
import com.dravator.basic.main.activity.ServiceManageActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import com.dravator.basic.dao.db.entities.ServiceData;
import testsupport.AppStart;
import testsupport.TestServer;

/** The service page of the DG home: the server's service groups in the grid; a service opens, is searched, is pinned. */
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

    private DGServiceFragment open() {
        TestServer.get();
        AppLaunchState.getInstance().setState(1);
        // A fresh start: the double-tap guard keeps no tap of an earlier test.
        ClickUtils.reset();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DGServiceFragment fragment = new DGServiceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Tap.until(() -> !fragment.allServices.isEmpty() && AppStart.texts(host).contains("Bus times"));
        return fragment;
    }

    private static Intent started() {
        AppStart.run(100);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("nothing was opened", intent != null);
        return intent;
    }

    private static void assertOpensWebPage(String urlEnd) {
        Intent intent = started();
        assertEquals(UrlActivity.class.getName(), intent.getComponent().getClassName());
        WebBean web = intent.getParcelableExtra("web_bean");
        assertTrue(web.getUrl(), web.getUrl().endsWith(urlEnd));
    }

    @Test
    public void servicesOpenFromTheGridAndTheSearchAndTheManagerSavesTheHomeServices() {
        DGServiceFragment fragment = open();
        List<String> groups = new ArrayList<>();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        for (Object group : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            groups.add(((ServiceGroupBean) group).getGroupname());
        }
        assertEquals(List.of("City services", "Daily life"), groups);

        Tap.text(list, "Bus times");
        assertOpensWebPage("service/bus.html");

        AppStart.click("tv_search");
        Activity search = Robolectric.buildActivity(DGServiceSearchActivity.class, started()).setup().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText("Park");
        Tap.text(search.getWindow().getDecorView(), search.getString(R.string.text_search_key_word));
        assertTrue(Tap.onScreen("Parking"));
        assertFalse(AppStart.texts(search).contains("Weather"));
        Tap.text(search.getWindow().getDecorView(), "Parking");
        assertOpensWebPage("service/parking.html");

        // The manager lists the home services on top; tapping one there takes it off, Save stores the rest.
        fragment.requireView().findViewById(R.id.tv_edit_service).performClick();
        Intent intent = started();
        assertEquals(ServiceManageActivity.class.getName(), intent.getComponent().getClassName());
        ServiceManageActivity manage = Robolectric.buildActivity(ServiceManageActivity.class, intent).setup().get();
        Tap.text(manage.adapter.getHeaderLayout(), "Hospital booking");
        Tap.text(manage.getWindow().getDecorView(), "Save");
        assertTrue(manage.isFinishing());
        List<String> saved = new ArrayList<>();
        for (ServiceData row : AppDataBase.getInstance(manage).serviceDao().getAll()) {
            saved.add(row.getBean().getServicename());
        }
        assertTrue(saved.toString(), saved.contains("Bus times") && !saved.contains("Hospital booking"));
    }
}
