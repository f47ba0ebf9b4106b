package com.dravator.basic.main.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.BackHomeEvent;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.MainPagerAdapter;
import com.dravator.basic.main.databinding.ActivityMainBinding;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;
import player.AudioPlayerManager;

/**
 * The main page: one bottom tab per foot entry of the theme config, each page built by
 * MainPagerAdapter (tab 0 the site's home, the others MainFragment by tool type). Opens the
 * pushed item, notification or link the splash screen hands on.
 */
@Route(path = "/main/main")
public class MainActivity extends BaseViewBindingActivity<ActivityMainBinding> {

    /**
     * Set by the splash screen while the privacy terms are first shown.
     */
    public static boolean isFirstEnterApp;
    /**
     * Whether the update check already ran in this process.
     */
    public static boolean isVersionChecked;

    public List<FootListBean> footList;
    public MainPagerAdapter pagerAdapter;
    public long lastBackPressTime;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
        footList = appTheme == null || appTheme.getFootList() == null ? new ArrayList<>() : appTheme.getFootList();
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), footList);
        viewBinding.viewPagerMain.setAdapter(pagerAdapter);
        viewBinding.viewPagerMain.setOffscreenPageLimit(Math.max(1, footList.size()));
        viewBinding.viewPagerMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CoreApplication.getGsInstance().setMainPageSelectPos(position);
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return footList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(footList.get(index).getName());
                titleView.setNormalColor(getResources().getColor(R.color.black_40));
                titleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColor2());
                titleView.setOnClickListener(v -> viewBinding.viewPagerMain.setCurrentItem(index, false));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        viewBinding.magicIndicatorMain.setNavigator(navigator);
        ViewPagerHelper.bind(viewBinding.magicIndicatorMain, viewBinding.viewPagerMain);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Selects the tab asked for, then opens what the start was for: a notification message, a
     * pushed page, or a link (https://h5?redirect_url=... from the splash advert).
     */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        int position = intent.getIntExtra("first_navigation_position", -1);
        if (position >= 0 && position < footList.size()) {
            viewBinding.viewPagerMain.setCurrentItem(position, false);
        }
        NotifyMessage notifyMessage = intent.getParcelableExtra("NotifyMessage");
        String pushMessage = intent.getStringExtra("PushMessage");
        String schemeUri = intent.getStringExtra("schemeUri");
        if (notifyMessage != null) {
            NavigationHelper.openPushMessage(this, notifyMessage);
        } else if (!TextUtils.isEmpty(pushMessage)) {
            PushBean pushBean = GsonUtils.fromJson(pushMessage, PushBean.class);
            if (pushBean != null && pushBean.getCustom() != null && !TextUtils.isEmpty(pushBean.getCustom().getUrl())) {
                NavigationHelper.openUrlWithLogin(this, pushBean.getCustom().getUrl());
            }
        } else if (!TextUtils.isEmpty(schemeUri)) {
            Uri uri = Uri.parse(schemeUri);
            String url = uri.isHierarchical() ? uri.getQueryParameter("redirect_url") : null;
            if (!TextUtils.isEmpty(url)) {
                // The splash screen encoded the advert link before adding it as a parameter.
                url = Uri.decode(url);
            }
            NavigationHelper.openUrlWithLogin(this, TextUtils.isEmpty(url) ? schemeUri : url);
        }
        intent.removeExtra("NotifyMessage");
        intent.removeExtra("PushMessage");
        intent.removeExtra("schemeUri");
    }

    /**
     * The service page asks to go back to the home tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackHome(BackHomeEvent event) {
        viewBinding.viewPagerMain.setCurrentItem(0, false);
    }

    @Override
    public void onBackPressed() {
        // A player of the home shown full screen goes back to its place first.
        if (AudioPlayerManager.backFromWindowFull(this)) {
            return;
        }
        // A second press within 2000 ms leaves the app.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils2.show(R.string.main_string_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
