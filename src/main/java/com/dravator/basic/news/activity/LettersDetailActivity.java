/*
 * Hosts a LettersDetailFragment in a container layout with a transparent status bar, handing it
 * the launching intent's extras as they are.
 */
package com.dravator.basic.news.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.news.R;
import com.dravator.basic.news.fragment.LettersDetailFragment;

@Route(path = "/news/activity/LettersDetailActivity")
public class LettersDetailActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.xinhua_activity_fragment_container;
    }

    @Override
    public boolean shouldUseTransparentStatusBar() {
        return true;
    }

    @Override
    public void initData() {
        // The fragment is added only while currentFragment is still null, so a repeated call does
        // not stack a second instance.
        if (currentFragment == null) {
            showFragment(R.id.fl_content, LettersDetailFragment.newInstance(getIntent().getExtras()));
        }
    }
}
