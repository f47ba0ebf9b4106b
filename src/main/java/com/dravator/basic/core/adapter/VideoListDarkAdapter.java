/*
 * Extends the news list adapter so every item uses one dark video layout and holder, registered as
 * type 109. Like icons are swapped for dark variants, and the base per-item view setup is skipped.
 * praiseSelected is a plain flag read and written through its getter and setter.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsVideoDarkHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class VideoListDarkAdapter extends NewsListAdapter {

    public boolean praiseSelected;

    public boolean getPraiseSelected() {
        return praiseSelected;
    }

    public void setPraiseSelected(boolean praiseSelected) {
        this.praiseSelected = praiseSelected;
    }

    public VideoListDarkAdapter(Context context) {
        super(context);
        // This registers the same type that getItemType always returns, so every item maps to
        // item_video_list_dark and NewsVideoDarkHolder.
        registerItemType(109, R.layout.item_video_list_dark, NewsVideoDarkHolder.class);
    }

    @Override
    public int getItemType(NewsItemBean itemBean) {
        return 109;
    }

    @Override
    public void setupItemView(@NonNull View itemView, int position) {

    }

    @Override
    public String getItemText(NewsItemBean item) {
        return super.getItemText(item);
    }

    @Override
    public Drawable getLikedDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.ic_video_dark_praise_select);
    }

    @Override
    public Drawable getLikeDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.ic_video_dark_praise);
    }

}
