/*
 * Header view holding a vertical list of media accounts; each row shows the name, logo, a
 * verification badge and a follow button. setListData makes the header visible and replaces the
 * list, and a row click opens that account by its id. The adapter field is public, so callers can
 * also reach it directly.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;

import java.util.List;

import app.filepicker.NavigationHelper;

/**
 * Head of the news search results: the media accounts matching the keyword; a tap opens the
 * account.
 */
public class SearchDgMediaHeadView extends LinearLayout {

    public final BaseQuickAdapter<SubscribeBean, BaseViewHolder> adapter;

    public SearchDgMediaHeadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.item_search_dg_media_header, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseQuickAdapter<SubscribeBean, BaseViewHolder>(R.layout.item_search_dg_media) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, SubscribeBean bean) {
                holder.setText(R.id.tv_name, bean.getName());
                ImageLoader2.loadImage(3, getContext(), (ImageView) holder.getView(R.id.iv_img), bean.getLogo());
                // The badge shows only when the verification flag is 1, and the follow button
                // shows followed only when the subscribe flag is 1; any other value counts as no.
                holder.setGone(R.id.iv_logo_v, bean.getIsVipAuthentication() != 1);
                ((FollowButton) holder.getView(R.id.follow_btn)).setFollowed(bean.getIsSubscribe() == 1);
            }
        };
        adapter.setOnItemClickListener((a, view, position) ->
                NavigationHelper.openMediaById(adapter.getItem(position).getId()));
        recyclerView.setAdapter(adapter);
    }

    public void setListData(List<SubscribeBean> list) {
        // Made visible here, so the header can stay hidden until results arrive.
        setVisibility(VISIBLE);
        adapter.setList(list);
    }
}
