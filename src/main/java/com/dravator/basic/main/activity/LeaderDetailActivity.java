/*
 * Shows a leader passed as a Parcelable under LEADER_DATA: the name in two text views, the cover
 * image, and a pager of the leader's channel content. initData turns the leader's channel code
 * into a LeaderDetailBean through a Gson JsonObject and hands that bean to LeaderChannelAdapter.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ImageLoader2;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.main.adapter.LeaderChannelAdapter;
import com.dravator.basic.main.databinding.ActivityLeaderDetailBinding;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

/**
 * A leader's page: photo and name over the leader's news. The leader comes under "LEADER_DATA";
 * the news are those labelled with the leader's channel code.
 */
@Route(path = "/main/LeaderDetailActivity")
public class LeaderDetailActivity extends BaseViewBindingActivity<ActivityLeaderDetailBinding> {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        viewBinding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        LeaderBean leader = getIntent().getParcelableExtra("LEADER_DATA");
        // Without a leader the page stays empty, and only the back button wired in initWidget
        // works.
        if (leader == null) {
            return;
        }
        viewBinding.tvName.setText(leader.getLeaderName());
        viewBinding.tvTitle.setText(leader.getLeaderName());
        ImageLoader2.loadImage(0, this, viewBinding.ivImg, leader.getCoverImg());
        JsonObject detail = new JsonObject();
        // The same channel code goes under both channelCode and code, so the bean gets it from
        // either key it maps. For code "abc" the object is {"channelCode":"abc","code":"abc"}.
        detail.addProperty("channelCode", leader.getChannelCode());
        detail.addProperty("code", leader.getChannelCode());
        LeaderDetailBean detailBean = new Gson().fromJson(detail, LeaderDetailBean.class);
        viewBinding.viewPager.setAdapter(new LeaderChannelAdapter(getSupportFragmentManager(), detailBean));
    }
}
