/*
 * Shows a live-list screen that passes every extra of its launching intent to the fragment at
 * /news/fragment/LiveNewOnListFragment and places it under the title bar. The title comes from an
 * optional "title" extra and falls back to the on_live string.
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

@Route(path = "/news/activity/LiveNewOnListActivity")
public class LiveNewOnListActivity extends BaseTitleActivity<ActivityLiveOnListBinding> {

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        String title = getString(R.string.on_live);
        // With no extras the default title stays. With extras but no "title" key, getString
        // returns the same on_live default, so the title passed to setTitle is never null.
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("title", getString(R.string.on_live));
        }

        titleBar.setButton(0, R.drawable.ic_back_black, v -> LiveNewOnListActivity.this.onBackClick(v));
        titleBar.setTitle(title);
        viewDivider.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent() != null) {
            Fragment fragment = (Fragment) ARouter.getInstance()
                    .build("/news/fragment/LiveNewOnListFragment")
                    .with(getIntent().getExtras())
                    .navigation();
            showFragment(R.id.fragmentContainer, fragment);
        }
    }
}
