/*
 * Full-screen host for the short-video list: it keeps a transparent status bar and a black
 * navigation bar, and places a ShortVideoListFragment in the container. It is reachable through
 * the ARouter route "/main/ShortVideoDetailActivity".
 */
package com.dravator.basic.main.shortvideo;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.core.databinding.ActivityShortVideoDetailBinding;
import com.dravator.basic.main.R;

import app.filepicker.StatusBarUtils;

@Route(path = "/main/ShortVideoDetailActivity")
public class ShortVideoDetailActivity extends BaseViewBindingActivity<ActivityShortVideoDetailBinding> {


    @Override
    public boolean shouldUseTransparentStatusBar() {
        return true;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setNavigationBarColor2(this, Color.BLACK);
        super.onCreate(savedInstanceState);
        StatusBarUtils.clearDecorFlag(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The intent's whole extras bundle is forwarded as the fragment's arguments; getExtras
        // returns null when the launch carried no extras.
        ShortVideoListFragment fragment = ShortVideoListFragment.newInstance(getIntent().getExtras());
        showFragment(R.id.fragmentContainer, fragment);
    }

}
