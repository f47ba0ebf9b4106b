/*
 * Hosts a SelectFirstFragment in fl_body_select and forwards the launching intent's extras to it
 * unchanged as the fragment's arguments.
 */
package com.dravator.basic.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.SelectFirstFragment;

@Route(path = "/main/SelectFirstActivity")
public class SelectFirstActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_first_fragment;
    }

    /**
     * Each call builds a new fragment. Its arguments are null when the intent carries no extras.
     */
    public final SelectFirstFragment createFragment() {
        SelectFirstFragment selectFirstFragment = new SelectFirstFragment();
        selectFirstFragment.setArguments(getIntent().getExtras());
        return selectFirstFragment;
    }

    @Override
    public void initData() {
        showFragment(R.id.fl_body_select, createFragment());
    }
}
