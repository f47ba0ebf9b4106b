/*
 * Full-screen host for SubstationFragment with a transparent status bar. Its own title bar is
 * hidden, and the fragment is built from this activity's intent.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.SubstationFragment;
import com.dravator.xinhuasdk.databinding.ActivityBaseTitleVBinding;

@Route(path = "/main/SubstationActivity")
public class SubstationActivity extends BaseViewBindingActivity<ActivityBaseTitleVBinding> {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        viewBinding.navTitleBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldUseTransparentStatusBar() {
        return true;
    }

    @Override
    public void initData() {
        // putExtra changes the activity's own intent, adding needBackBtn true, and that same
        // intent is what newInstance receives.
        SubstationFragment mSubstationFragment =
                SubstationFragment.newInstance(getIntent().putExtra("needBackBtn", true));
        showFragment(R.id.view_content, mSubstationFragment);
    }
}
