/*
 * Sets up a black-themed screen for a channel's video list. initData first binds the toolbar views
 * from floatWindowView and clears the status-bar decor flag. It then makes the navigation bar
 * black and reads the channel, pageNum and position from the intent extras. Finally it styles the
 * toolbar white on black and places a VideoListDarkFragment in fl_content. Tapping the back button
 * finishes the activity.
 */
package com.dravator.basic.news.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.fragment.VideoListDarkFragment;

import app.filepicker.StatusBarUtils;

/**
 * 定制黑色风格视频列表
 */
@Route(path = "/news/VideoListDark")
public class VideoListDarkActivity extends BaseActivity {

    public ChannelBean channel;
    public ImageButton leftButton;
    public TextView titleView;
    public Toolbar toolbar;

    public View leftButtonView;

    public int position;
    public int pageNum;

    /**
     * Bind views.
     *
     * @param view the view
     */
    private void bindViews(View view) {
        leftButton = view.findViewById(R.id.left_btn);
        titleView = view.findViewById(R.id.title_tv);
        toolbar = view.findViewById(R.id.toolbar);

        // Looks up the same left_btn view again as a plain View; the click listener is attached
        // through this reference, while leftButton is used for the image and visibility.
        leftButtonView = view.findViewById(R.id.left_btn);
        leftButtonView.setOnClickListener(v -> onLeftButtonClick(v));
    }

    private void onLeftButtonClick(View v) {
        exit();
    }

    private void exit() {
        finish();
    }

    @Override
    public void initData() {
        // Must run before any toolbar, titleView or leftButton access below, because those fields
        // are only assigned inside bindViews.
        bindViews(floatWindowView);
        StatusBarUtils.clearDecorFlag(this);
        StatusBarUtils.setNavigationBarColor2(this, Color.BLACK);
        // This default title stays when there are no extras or no channel Parcelable; otherwise
        // the channel's name replaces it.
        String title = "视频";
        ARouter.getInstance().inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            channel = bundle.getParcelable("channel");
            // Bundle.getInt returns 0 for a missing key, so pageNum and position default to 0.
            pageNum = bundle.getInt("pageNum");
            position = bundle.getInt("position");
            if (channel != null) {
                title = channel.getName();
            }
        }

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.black));

        titleView.setTextColor(ContextCompat.getColor(this, R.color.white));
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);

        leftButton.setImageResource(R.drawable.ic_left_back_white);
        leftButton.setVisibility(View.VISIBLE);

        // A new VideoListDarkFragment is created only when no current fragment is set, so a
        // fragment already shown is not replaced.
        if (currentFragment == null) {
            showFragment(com.dravator.basic.news.R.id.fl_content, VideoListDarkFragment.newInstance(channel, position, pageNum));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_list_dark;
    }

    @Override
    public String getStatusBarColor() {
        return "#000000";
    }
}
