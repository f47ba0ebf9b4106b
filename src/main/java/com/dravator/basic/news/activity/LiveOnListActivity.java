/*
 * Shows the on-air list screen: a title bar with a back button and the on_live title, and below it
 * the fragment from /news/fragment/LiveOnListFragment. That fragment receives all extras of the
 * launching intent.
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

@Route(path = "/news/activity/LiveOnListActivity")
public class LiveOnListActivity extends BaseTitleActivity<ActivityLiveOnListBinding> {

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setButton(0, R.drawable.ic_back_black, v -> LiveOnListActivity.this.onBackClick(v));
        titleBar.setTitle(getString(R.string.on_live));
        viewDivider.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent() != null) {
            // The router creates the fragment, so the Object returned by navigation() is cast.
            // Passing the extras through with() lets the fragment read the same keys the activity
            // was launched with.
            Fragment fragment = (Fragment) ARouter.getInstance()
                    .build("/news/fragment/LiveOnListFragment")
                    .with(getIntent().getExtras())
                    .navigation();
            showFragment(R.id.fragmentContainer, fragment);
        }
    }
}
