/*
 * Shows a screen with a title bar and the fragment registered at the router path
 * /news/fragment/liveNewFragment below it. initWidget sets up the title bar and initData looks up
 * and attaches the fragment. None of the intent's extras are passed on to the fragment.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivityLiveOnListBinding;

@Route(path = "/news/activity/LiveNewActivity")
public class LiveNewActivity extends BaseTitleActivity<ActivityLiveOnListBinding> {
    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Slot 0 of the title bar gets the back icon, and tapping it only finishes this activity.
        titleBar.setButton(0, R.drawable.ic_back_black, v -> LiveNewActivity.this.onBackClick(v));
        titleBar.setTitle("直播");
        viewDivider.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent() != null) {
            Fragment fragment = (Fragment) ARouter.getInstance()
                    .build("/news/fragment/liveNewFragment")
                    .navigation();
            showFragment(R.id.fragmentContainer, fragment);
        }
    }
}
