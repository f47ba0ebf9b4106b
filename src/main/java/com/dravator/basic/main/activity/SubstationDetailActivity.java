/*
 * Shows the detail screen for one channel. The status bar and title bar are tinted with the app
 * theme's second color, and the fragment at the /main/SubstationDetailFragment route is loaded
 * with the channel. initParams reads the channel first, initWidget styles the title bar from it,
 * and initData forwards it to the fragment.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.databinding.ActivityBaseTitleVBinding;

import app.filepicker.StatusBarUtils;

@Route(path = "/main/SubstationDetailActivity")
public class SubstationDetailActivity extends BaseViewBindingActivity<ActivityBaseTitleVBinding> {

    public ChannelBean channel;
    @Override
    public boolean initParams(Bundle parms) {
        if (parms != null) {
            // Stays null when the bundle is null or has no "channel" entry.
            channel = parms.getParcelable("channel");
        }
        return super.initParams(parms);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The status bar is tinted whether or not a channel was passed.
        int color = AppThemeInstance.getInstance().getThemeColor2();
        StatusBarUtils.setStatusBarColor(this, color);
        StatusBarUtils.setLightStatusIcons(this);
        // Without a channel the title bar keeps its default title, colors and back button.
        // initData still forwards the null channel.
        if (channel != null) {
            viewBinding.navTitleBar.setTitle(channel.getName());
            viewBinding.navTitleBar.setBackgroundColor(color);
            viewBinding.navTitleBar.setTitleColor(ContextCompat.getColor(this, com.dravator.basic.core.R.color.white));
            viewBinding.navTitleBar.setLeftBtnOnlyImage(R.drawable.ic_back_white);
            viewBinding.navTitleBar.setLeftBtnOnClickListen(v -> onBackClick(v));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        // ARouter resolves the route to an object, and the cast requires that route to produce a
        // Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/main/SubstationDetailFragment").with(bundle).navigation();
        showFragment(R.id.view_content, fragment);
    }

    private void onBackClick(View view) {
        finish();
    }
}
