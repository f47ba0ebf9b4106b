/*
 * Shows the ChannelBean list from the "channel" intent extra as a three-column vertical grid, and
 * closes the page when the toolbar is tapped. Views are looked up in floatWindowView, so bindViews
 * must run before setupRecycler uses recyclerView.
 */
package com.dravator.basic.main.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ChannelAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Grid picker: tapping a channel posts a ChannelSelectEvent via EventBus.getDefault() and closes the page.
 */
@Route(path = "/main/selectChannelActivity")
public class SelectChannelActivity extends BaseActivity {
    /**
     * Taken as-is from the intent, and null when the intent lacks the "channel" extra.
     */
    public ArrayList<ChannelBean> channels;
    public LRecyclerView recyclerView;
    public ChannelAdapter channelAdapter;
    public View toolbarView;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_channel;
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    public final void closePage() {
        finish();
    }

    @Override
    public void initData() {
        // Binding comes before setupRecycler, which depends on recyclerView being assigned here.
        bindViews(floatWindowView);
        channels = getIntent().getParcelableArrayListExtra("channel");
        setupRecycler();
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.rec_channel);
        toolbarView = view.findViewById(R.id.toolbar);
        toolbarView.setOnClickListener(this::onToolbarClick);
    }

    private void setupRecycler() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        channelAdapter = new ChannelAdapter(context);
        // LRecyclerView is given an LRecyclerViewAdapter wrapping ChannelAdapter. The data and the
        // click listener go to the inner ChannelAdapter.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(channelAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        channelAdapter.replaceList(true, channels);
        channelAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void itemClick(int itemViewType, Object data, View view) {
                ChannelBean currentChannel = (ChannelBean) data;
                EventBus.getDefault().post(new ChannelSelectEvent(currentChannel));
                finish();
            }
        });
    }

    private void onToolbarClick(View view) {
        closePage();
    }
}
