/*
 * Routes to the document viewer by "/main/TbsReaderurl", with officeUrl set to a PDF on the test
 * server. It takes the next started page and checks that the reader view sits directly in the
 * page's root layout.
 */
package com.dravator.basic.main.guide;

import static org.junit.Assert.assertSame;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.TestServer;

/** The document viewer opens by its route with the document's address and shows its reader. */
@RunWith(RobolectricTestRunner.class)
public class TbsReaderActivityTest {

    @Test
    public void theViewerOpensWithItsReader() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        ARouter.getInstance().build("/main/TbsReaderurl").withString("officeUrl", TestServer.get().getUrl() + "files/guide.pdf").navigation();
        TbsReaderActivity page = (TbsReaderActivity) AppStart.next();
        // assertSame compares references, so the reader's immediate parent must be the root layout
        // itself, not a view nested inside it.
        assertSame(page.getRootLayout(), page.getReaderView().getParent());
    }
}
