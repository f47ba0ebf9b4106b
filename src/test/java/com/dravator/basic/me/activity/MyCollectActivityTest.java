/*
 * Signs a user in and collects two contents through AddCollectLogic, the same request the app
 * uses. It then opens the collections page by route. The page must show both collected titles and
 * not a content the user never collected.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.me.MeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.TestServer;

/** My collections list the contents the user collected. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    @Test
    public void listsTheCollectedContents() throws Exception {
        MeTestSupport.signIn("13800000044");
        // collected as a list's collect button does, through the app's own request
        for (String id : new String[]{"1001", "1003"}) {
            AddCollectParams params = new AddCollectParams();
            params.setContentId(id);
            // blockingFirst waits for each collect request to answer. Both collections therefore
            // exist on the server before the page asks for them.
            AddCollectLogic.request(params).blockingFirst();
        }

        // as the Me page's collection entry opens it
        NavigationHelper.startActivity("/me/MyCollectActivity");
        Activity collections = AppStart.next();
        assertEquals(MyCollectActivity.class, collections.getClass());
        TestServer.waitFor(() -> AppStart.texts(collections).containsAll(List.of("City opens new metro line", "New library welcomes readers")));
        // This negative check shows that the list comes from the user's collections, not from all
        // contents.
        assertFalse(AppStart.texts(collections).contains("Spring festival of flowers begins"));
    }
}
