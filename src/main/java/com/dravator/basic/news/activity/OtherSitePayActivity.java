/*
 * Hosts the fragment at /news/NonPublicFragment in a full-screen layout, passing it the
 * "otherSite" extra and type 1. initData first makes the window draw behind a transparent status
 * bar, then attaches the fragment.
 */
package com.dravator.basic.news.activity;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.filepicker.StatusBarUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.news.R;

@Route(path = "/news/OherSitePayActivity")
public class OtherSitePayActivity extends BaseActivity {


    @Override
    public int getLayoutResId() {
        return R.layout.activity_oher_site_pay;
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public void initData() {

        // setStatusBarColor only takes effect once FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added. The two layout flags let content extend
        // under the status bar while keeping stable insets.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        StatusBarUtils.applyStatusBar(activity);

        // A missing extra gives null, and that null is forwarded to the fragment.
        String otherSite = getIntent().getStringExtra("otherSite");
        Fragment fragment = (Fragment) ARouter.getInstance().build("/news/NonPublicFragment")
                .withString("otherSite", otherSite)
                .withInt("type", 1)
                .navigation();

        showFragment(R.id.pay_frame_layout, fragment);

    }
}
