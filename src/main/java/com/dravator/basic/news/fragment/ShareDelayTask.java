/*
 * The delayed share step posted by NewsDetailFragment.scheduleShare. With no article or an empty
 * article URL it goes straight to the title-based share. Otherwise it looks up page state by that
 * URL and lets ShareCallback finish the job.
 */
package com.dravator.basic.news.fragment;

import android.text.TextUtils;

import app.filepicker.PageStateManager;

public class ShareDelayTask implements Runnable {
    public final NewsDetailFragment fragment;
    public final boolean flag;

    public ShareDelayTask(NewsDetailFragment fragment, boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (NewsDetailFragment.getArticle(fragment) == null || TextUtils.isEmpty(NewsDetailFragment.getArticle(fragment).getUrl())) {
            NewsDetailFragment.shareNewsOf(fragment, flag);
        } else {
            PageStateManager.getInstance().findByUrl(NewsDetailFragment.getArticle(fragment).getUrl(), new ShareCallback(this));
        }
    }
}
