package com.dravator.basic.main.fragment;

import android.graphics.Color;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.filepicker.StatusBarUtils;

/**
 * The home tab of the DG site: the home channels under a white title bar with the search entry
 * and the channel picker; the channel pages come from the channel factory (FirstNewsFragment
 * first, then news lists, service and activity channels...).
 */
@Route(path = "/main/MainDGFragment")
public class MainDGFragment extends MainFragment {

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setPadding(0, StatusBarUtils.getStatusBarHeight(hostContext), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && !isHidden()) {
            StatusBarUtils.setDarkStatusIcons(getActivity());
        }
    }
}
