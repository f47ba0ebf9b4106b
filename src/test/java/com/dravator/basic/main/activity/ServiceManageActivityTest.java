package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.HomeServiceListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * The service tab's edit page: the services saved there stay the tab's home row when the tab comes back and after a new start;
 * the tab, the edit page and its title bar are white behind their content; the edit page's Cancel is drawn in alpha_60_black.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceManageActivityTest {

    @Test
    public void theSavedServicesStayOnTheTabWhenItComesBackAndAfterANewStart() throws Exception {
        TestServer.get();
        Activity main = Tap.startWithConsent();
        Tap.text("服务");
        Tap.until(() -> Tap.onScreen("Bus times"));
        assertEquals(List.of("Bus times", "Water and power bills", "Hospital booking", "Weather", "Parking"), homeRow(main));
        headsItsCard(main.getWindow().getDecorView(), "City services", "Bus times");
        headsItsCard(main.getWindow().getDecorView(), "Daily life", "Weather");
        assertEquals(Color.WHITE, behind(main.findViewById(R.id.rv_home_service)));

        Tap.text("Edit");
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity manage = AppStart.next();
        // the edit page covers the main page, as the system stops the page under a new one
        ActivityController<?> under = ReflectionHelpers.getField(shadowOf(main), "controller");
        under.pause().stop();
        View page = manage.getWindow().getDecorView();
        headsItsCard(page, "City services", "Bus times");
        headsItsCard(page, "Daily life", "Weather");
        assertEquals(Color.WHITE, behind(manage.findViewById(R.id.recyclerView)));
        assertEquals(Color.WHITE, behind(Tap.find(page, manage.getString(R.string.moreApp)))); // the title bar
        assertEquals(manage.getColor(R.color.alpha_60_black), ((TextView) Tap.find(page, manage.getString(R.string.cancel))).getCurrentTextColor());
        View life = Tap.row(page, "Daily life"); // the group's row
        assertEquals(R.drawable.ic_lj_service_delete, marker(page, "Bus times")); // the first grid holds the tab's services
        assertEquals(0, marker(life, "Weather")); // on the tab: no add marker
        assertEquals(R.drawable.ic_service_add, marker(life, "City guide"));
        Tap.text(page, "Bus times"); // off the tab
        Tap.text(life, "Weather"); // on the tab already: not added a second time
        Tap.text(life, "City guide");
        Tap.text(life, "Street snaps");
        Tap.text(page, "Save");
        // the edit page closes: the main page gets its result and comes back
        shadowOf(main).receiveResult(edit, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        under.resume();
        AppStart.destroyFinished();
        AppStart.run(300);
        List<String> saved = List.of("Water and power bills", "Hospital booking", "Weather", "Parking", "City guide", "Street snaps");
        assertEquals(saved, homeRow(main));

        // a new start from the launcher
        main.finish();
        AppStart.destroyFinished();
        AppStart.launch();
        AppStart.run(1_000);
        AppStart.finishVideos();
        Activity again = AppStart.next();
        Tap.text("服务");
        Tap.until(() -> Tap.onScreen("Daily life"));
        AppStart.run(300);
        assertEquals(saved, homeRow(again));
    }

    /** The group's name heads its card, above its first service. */
    private static void headsItsCard(View page, String group, String first) {
        View row = Tap.row(page, group), name = Tap.find(row, group);
        int[] at = new int[2], service = new int[2];
        name.getLocationOnScreen(at);
        Tap.find(row, first).getLocationOnScreen(service);
        assertTrue(group, at[1] < service[1]);
        assertSame(row.findViewById(R.id.ll_container), name.getParent().getParent());
    }

    /** The colour painted behind the view: its nearest ancestor's background. */
    private static int behind(View view) {
        View under = (View) view.getParent();
        while (under.getBackground() == null) {
            under = (View) under.getParent();
        }
        return ((ColorDrawable) under.getBackground()).getColor();
    }

    /** The marker the service's cell shows (its drawable's resource), or 0 when none shows. */
    private static int marker(View within, String service) {
        ImageView mark = Tap.row(within, service).findViewById(R.id.iv_add_img);
        return mark.isShown() && mark.getDrawable() != null ? shadowOf(mark.getDrawable()).getCreatedFromResId() : 0;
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
