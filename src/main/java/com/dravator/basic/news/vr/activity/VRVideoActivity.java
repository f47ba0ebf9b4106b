/*
 * Hands a VR video article on to the single-video player page with its play URL and small cover,
 * then closes at once. It never sets a layout of its own.
 */
package com.dravator.basic.news.vr.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;

/**
 * A VR-tagged video article ("data"): its video plays in the single-video player page.
 */
@Route(path = "/news/VRVideoActivity")
public class VRVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewsArticleBean bean = getIntent().getParcelableExtra("data");
        if (bean != null) {
            ARouter.getInstance().build("/news/videoSingleDetail")
                    .withString("videoUrl", bean.getPlayUrl())
                    .withString("videoImg", bean.getMCoverImg_s())
                    .navigation(this);
        }
        // finish runs whether or not an article came, so a launch without "data" just closes.
        finish();
    }
}
