/*
 * Sets up the policies page. The base title activity's setup runs first. Then this class adds a
 * back button and the policies title, hides the divider, and shows the policy list fragment in the
 * layout's fragment container.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivityCqljPolicyBinding;

/**
 * Policies service page: hosts the policy list fragment under the policies title.
 */
@Route(path = "/news/activity/CqljPolicyActivity")
public class CqljPolicyActivity extends BaseTitleActivity<ActivityCqljPolicyBinding> {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setButton(0, R.drawable.ic_back_black, v -> finish());
        titleBar.setTitle(getString(R.string.lj_policy));
        viewDivider.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The fragment is looked up by route path through ARouter rather than built here. The cast
        // assumes the path is registered to a Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/news/fragment/CqljPolicyFragment")
                .navigation();
        showFragment(R.id.fragmentContainer, fragment);
    }
}
