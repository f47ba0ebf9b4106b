/*
 * Shows one channel's sub-channels as a three-column grid, fetched by the channelCode argument.
 * initData sets the empty layout's error type, then requests the list and either fills the adapter
 * or sets error type 3. Tapping an item opens it directly when its channel type is 5, otherwise it
 * opens a detail page for that channel.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.SubstationListAdapter;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import refresh.RefreshView;

import java.util.List;

import observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import api.NewLiveApi;

import app.filepicker.NavigationHelper;

import io.reactivex.schedulers.Schedulers;

import mainthread.MainThreadSchedulers;

public class SubstationListFragment extends HBaseRecyclerViewFragment {

    /**
     * Set from the "channelCode" argument, which newInstance provides.
     */
    public String channelCode;

    @Override
    public void initBundle(Bundle args) {
        super.initBundle(args);
        if (args != null) {
            channelCode = args.getString("channelCode");
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Spacings are given in dp, 20 and 10, and converted to pixels for the current device.
        return new GridItemDecoration((int) DeviceUtils.dp2px(mContext, 20f), (int) DeviceUtils.dp2px(mContext, 10f));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Three items per row.
        return new GridLayoutManager(mContext, 3);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new SubstationListAdapter();
    }

    @Override
    public void onRefresh(RefreshView refresh) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Initial error type before the request; both error paths below switch it to 3.
        emptyLayout.setErrorType(2);
        // Requests the channel list for channelCode on the io scheduler and handles it on the main
        // thread, bound to the fragment's lifecycle.
        RetrofitManager.getInstance().create(NewLiveApi.class)
                .getChannelList(String.format("https://channels.example/json/channel/%s.channeljson", channelCode))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(mContext))
                .subscribe(new BaseObserver<ChannelListResult>() {
                    @Override
                    public void onError(Throwable e) {
                        emptyLayout.setErrorType(3);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChannelListResult data) {
                        // Set first, so a null body leaves type 4 with nothing shown.
                        emptyLayout.setErrorType(4);
                        if (data != null) {
                            List<ChannelBean> channels = data.getList();
                            // An empty or missing list gets the same error type as a failed
                            // request.
                            if (channels != null && !channels.isEmpty()) {
                                recyclerAdapter.setList(channels);
                            } else {
                                emptyLayout.setErrorType(3);
                            }
                        }
                    }
                });
    }

    /**
     * Wraps channelCode in the arguments bundle that initBundle reads.
     */
    public static SubstationListFragment newInstance(String channelCode) {
        Bundle args = new Bundle();
        args.putString("channelCode", channelCode);
        SubstationListFragment fragment = new SubstationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initWidget(Bundle args) {
        super.initWidget(args);
        // Set to NONE, matching the empty onRefresh.
        setRecyclerMode(RecyclerMode.NONE);
        contentView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_register_bg));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast assumes the adapter holds ChannelBean items, as setList in initData gives it.
        ChannelBean channel = (ChannelBean) adapter.getItem(position);
        // Type 5 is routed to NavigationHelper.openChannel; every other type goes to the detail
        // activity with the channel under the "channel" key.
        if (channel.getChannelType() == 5) {
            NavigationHelper.openChannel(mContext, channel);
        } else {
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("channel", channel);
            NavigationHelper.startActivity("/main/SubstationDetailActivity", bundle2);
        }
    }
}
