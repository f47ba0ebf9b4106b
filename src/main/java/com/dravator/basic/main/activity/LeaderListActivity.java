/*
 * Hosts LeaderListFragment under a title bar with a back button and the leaders title. initWidget
 * sets up the bar first. initData then shows the fragment, built by getInstance with the argument
 * 0, in the fl_content container of the shared fragment-container layout.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.LeaderListFragment;
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding;

/**
 * The leaders page of a leaders channel: the leader list under the leaders title.
 */
@Route(path = "/main/LeaderListActivity")
public class LeaderListActivity extends BaseTitleActivity<XinhuaActivityFragmentContainerBinding> {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setButton(0, R.drawable.ic_back_black, v -> finish());
        titleBar.setTitle(getString(R.string.lj_leader));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showFragment(R.id.fl_content, LeaderListFragment.getInstance(0));
    }
}
