/*
 * Reuses the commented detail fragment with comments switched off: the intent extras are copied,
 * "showComments" is forced to false, and the fragment fills fl_content. Back leaves window
 * fullscreen first, before the activity handles it.
 */
package com.dravator.basic.rft.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.RftVodDetailHaveCommentFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * An on-demand programme without comments: the player and its episodes.
 */
@Route(path = "/rft/RftVodDetailActivity")
public class RftVodDetailActivity extends BaseActivity<BasePresenter> {

    @Override
    public int getLayoutResId() {
        return R.layout.rft_activity_vod_detail;
    }

    @Override
    public void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The extras are copied, so adding "showComments" leaves the intent's own bundle
        // untouched; a missing bundle becomes an empty one.
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        // Set after the copy, so it overrides any "showComments" value the caller passed.
        args.putBoolean("showComments", false);
        RftVodDetailHaveCommentFragment fragment = new RftVodDetailHaveCommentFragment();
        fragment.setArguments(args);
        showFragment(R.id.fl_content, fragment);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves window fullscreen if the player is in it.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
}
