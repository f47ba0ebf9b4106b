package com.dravator.certification.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.news.databinding.ActivityLivePreviewBinding;
import com.dravator.modle_media_certification.R;

/**
 * The user's certification requests with their review state (AuthInfoFragment).
 */
@Route(path = "/mc/activity/AuthInfoActivity")
public class AuthInfoActivity extends BaseTitleActivity<ActivityLivePreviewBinding> {

    @Override
    public String getTitleName() {
        return getString(R.string.string_review);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setButton(0, R.drawable.ic_back_black, v -> finish());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mc/activity/AuthInfoFragment").navigation();
        showFragment(R.id.fragmentContainer, fragment);
    }
}
