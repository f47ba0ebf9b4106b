/*
 * Shows a popup list of the channels fetched for the given code and opens the channel the user
 * taps. The list is requested as soon as the popup is built, and again on showing while it is
 * still empty. A tap first reports the channel's source type to the callback, then opens the
 * channel and dismisses, and the dismissal reaches the callback's onDismiss.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.HomeToolListAdapter;

import java.util.List;

import app.filepicker.NavigationHelper;
import razerdp.basepopup.BasePopupWindow;

/**
 * The home title bar's "more" popup: the channels fetched for the tenant's code; tapping one
 * opens it. The call back hears the dismissal.
 */
public class CommonHomeToolbarPop extends BasePopupWindow {

    public interface CallBack {
        void onDismiss();

        void onNavClick(String type);
    }

    public final String code;
    public HomeToolListAdapter adapter;
    public LinearLayout container;
    public CallBack callBack;

    public CommonHomeToolbarPop(Context context, String code) {
        super(context);
        this.code = code;
        container = (LinearLayout) findViewById(R.id.ll_container);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new HomeToolListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // The callback is read at dismissal time, so setCallBack may be called after construction.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (callBack != null) {
                    callBack.onDismiss();
                }
            }
        });
        loadChannels();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_jxxw_home_toolbar);
    }

    @Override
    public void showPopupWindow(View anchor) {
        super.showPopupWindow(anchor);
        // Asks again when the earlier request brought no channels, since a null or empty reply
        // leaves the list empty.
        if (adapter.getItemCount() == 0) {
            loadChannels();
        }
    }

    private void loadChannels() {
        ChannelListParams params = new ChannelListParams();
        params.setCode(code);
        ChannelApi.requestChannelList(getContext(), params, result -> {
            List<ChannelBean> list = result == null ? null : result.getList();
            // A null or empty reply leaves the list and the container background as they were; the
            // background is set only once channels arrive.
            if (list != null && !list.isEmpty()) {
                container.setBackgroundResource(R.drawable.shape_jxxw_toolbar_bg);
                adapter.setList(list);
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChannelBean item = (ChannelBean) adapter.getItem(position);
        if (callBack != null) {
            // Reports the source type before navigating; dismiss() then also fires the callback's
            // onDismiss.
            callBack.onNavClick(item.getSourceType());
        }
        NavigationHelper.openChannel(getContext(), item);
        dismiss();
    }
}
