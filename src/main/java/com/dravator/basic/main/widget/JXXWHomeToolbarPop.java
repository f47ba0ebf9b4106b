/*
 * Builds a popup around a RecyclerView of channels, with a 16 dp inset divider under every row,
 * including the last. The constructor connects the adapter and click handler, then starts
 * loadChannels. The callback of loadChannels fills the adapter and sets the container background
 * only when channels arrive. showPopupWindow sends the request again whenever the adapter is still
 * empty, so a null first result is retried on each show.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.HomeToolListAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import app.filepicker.NavigationHelper;

/**
 * Popup listing the channels fetched for the code "jiaxiu_navi_add_channel". Tapping one opens it
 * and then calls dismiss().
 */
public class JXXWHomeToolbarPop extends BasePopupWindow {

    public HomeToolListAdapter adapter;

    public LinearLayout container;

    public JXXWHomeToolbarPop(Context context) {
        super(context);
        // This container gets its background only after a non-empty list arrives in loadChannels.
        container = (LinearLayout) findViewById(R.id.ll_container);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new HomeToolListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .drawable(R.drawable.shape_tool_list_divider)
                .margin((int) DeviceUtils.dp2px(context, 16f), 0)
                .showLastDivider()
                .build());
        loadChannels();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true without calling super keeps the base class's own back handling from
        // running. The popup closes through an item tap or an empty result.
        return true;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_jxxw_home_toolbar);
    }

    @Override
    public void showPopupWindow(View anchor) {
        super.showPopupWindow(anchor);
        // If the constructor's request has not answered yet, this sends a second one, and each
        // result is applied when it arrives.
        if (adapter != null && adapter.getItemCount() == 0) {
            loadChannels();
        }
    }

    private void loadChannels() {
        ChannelListParams params = new ChannelListParams();
        params.setCode("jiaxiu_navi_add_channel");
        ChannelApi.requestChannelList(getContext(), params, new ChannelApi.ChannelListCallback() {
            @Override
            public void onResult(ChannelListResult result) {
                // A null result changes nothing. A non-null but empty list calls dismiss() instead of
                // showing an empty list.
                if (null != result) {
                    List<ChannelBean> list = result.getList();
                    if (null != list && list.size() > 0) {
                        container.setBackgroundResource(R.drawable.shape_jxxw_toolbar_bg);
                        adapter.setList(list);
                    } else {
                        dismiss();
                    }
                }
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in is the one clicked, which is the field adapter. Its items are the
        // ChannelBean list set in loadChannels.
        ChannelBean item = (ChannelBean) adapter.getItem(position);
        NavigationHelper.openChannel(getContext(), item);
        dismiss();
    }
}
