package com.dravator.basic.me.shot;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.me.MeTestSupport;
import com.dravator.basic.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppStart;
import testsupport.TestServer;

/** My shots: the clips of the signed-in user's media account; a row opens the shot's page. */
@RunWith(RobolectricTestRunner.class)
public class MyShotListActivityTest {

    @Test
    public void listsTheUsersClipsAndOpensOne() throws Exception {
        // the desk's user runs media account m1, which holds the clip "Sunrise over the old port"
        MeTestSupport.signIn("13800000061");
        // as MyShotListActivity.startAction (the shot list's lighthouse button) opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyShotListActivity.class)
                .putExtra("dateType", "lighthouse").putExtra("service_name", "My shots");
        Activity list = Robolectric.buildActivity(MyShotListActivity.class, intent).setup().get();
        TestServer.waitFor(() -> AppStart.texts(list).contains("Sunrise over the old port"));
        // another account's clip is not the user's
        assertFalse(AppStart.texts(list).contains("Street drummers at the square"));

        View row = list.findViewById(R.id.tv_title);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity shot = AppStart.next();
        TestServer.waitFor(() -> AppStart.texts(shot).contains("Sunrise over the old port."));
    }
}
