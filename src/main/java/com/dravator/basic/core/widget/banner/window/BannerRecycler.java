/*
 * Horizontal RecyclerView that snaps to one card at a time with a PagerSnapHelper. Each setData
 * call builds a new adapter that binds the cover image and title of each card, shows or hides
 * titles for the whole list, and opens a card's content on click.
 */
package com.dravator.basic.core.widget.banner.window;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;

import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * 橱窗式轮播：横向滑动、逐张停靠的图片卡片，可显示标题，点击打开卡片内容
 */
public class BannerRecycler extends RecyclerView {

    public BannerRecycler(@NonNull Context context) {
        this(context, null);
    }

    public BannerRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // Attached once in the constructor; attaching a second snap helper to the same view would
        // throw, so setData does not do it.
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setData(List<PhotoCarouselCardBean> list, boolean showTitle) {
        BaseQuickAdapter<PhotoCarouselCardBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<PhotoCarouselCardBean, BaseViewHolder>(R.layout.item_banner_window, list) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, PhotoCarouselCardBean item) {
                        ImageLoader2.loadImage(1, getContext(), holder.getView(R.id.iv_image), item.getCoverImg_s(),
                                R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
                        holder.setText(R.id.tv_title, item.getTitle());
                        // One showTitle value applies to every card of this adapter; changing it
                        // takes a new setData call.
                        holder.getView(R.id.tv_title).setVisibility(showTitle ? View.VISIBLE : View.GONE);
                    }
                };
        adapter.setOnItemClickListener((a, view, position) ->
                NavigationHelper.openCarouselItem(view.getContext(), (PhotoCarouselCardBean) a.getItem(position)));
        // Replaces any earlier adapter, so each call rebuilds the whole list.
        setAdapter(adapter);
    }
}
