package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.HomeServiceListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** The service tab's edit page: the services saved there are the tab's home row. */
@RunWith(RobolectricTestRunner.class)
public class ServiceManageActivityTest {

    @Test
    public void savingTheEditedServicesShowsThemOnTheTab() throws Exception {
        TestServer.get();
        Activity main = Tap.startWithConsent();
        Tap.text("服务");
        Tap.until(() -> Tap.onScreen("Bus times"));
        assertEquals(List.of("Bus times", "Water and power bills", "Hospital booking", "Weather", "Parking"), homeRow(main));
        Tap.text("Edit");
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity manage = AppStart.next();
        Tap.text(manage.getWindow().getDecorView(), "City guide");
        Tap.text(manage.getWindow().getDecorView(), "Save");
        shadowOf(main).receiveResult(edit, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        AppStart.run(300);
        assertEquals(List.of("Bus times", "Water and power bills", "Hospital booking", "Weather", "Parking", "City guide"),
                homeRow(main));
    }

    private static List<String> homeRow(Activity main) {
        RecyclerView row = main.findViewById(R.id.rv_home_service);
        List<String> names = new ArrayList<>();
        for (ServiceData data : ((HomeServiceListAdapter) row.getAdapter()).getData()) {
            names.add(data.getChannel() == null ? null : data.getChannel().getServicename());
        }
        return names;
    }
}
