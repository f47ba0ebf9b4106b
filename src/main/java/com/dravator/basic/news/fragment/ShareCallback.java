/*
 * Receives the PageStateManager lookup started by ShareDelayTask. A PageState that was found is
 * applied with the task's flag, while a null result falls back to the fragment's title-based
 * share.
 */
package com.dravator.basic.news.fragment;

import pagestate.PageState;

import app.filepicker.PageStateManager;

public class ShareCallback implements PageStateManager.Callback {
    public final ShareDelayTask shareDelayTask;

    public ShareCallback(ShareDelayTask shareDelayTask) {
        this.shareDelayTask = shareDelayTask;
    }

    @Override
    public void call(PageState shareParams) {
        if (shareParams == null) {
            NewsDetailFragment.shareNewsOf(this.shareDelayTask.fragment, this.shareDelayTask.flag);
        } else {
            PageStateManager.getInstance().update(shareParams, shareDelayTask.flag);
        }
    }
}
