/*
 * Shows the news list for a local channel chosen from the device's location, a saved choice or a
 * city picker. The first list request locates the device, fetches the local channel list and picks
 * the channel whose name occurs in the city name. If that channel differs from the current one,
 * the user is asked before switching; later requests load news for currentChannel directly.
 * currentChannel is the shared state: updateLocalChannel shows it in the header, saves it as JSON
 * for initData to restore, and posts a ChangeChannel event. Items of channels whose source type is
 * "other" open as web pages instead of going through the parent's handling.
 */
package com.dravator.basic.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.news.R;
import com.dravator.basic.news.activity.CityPickerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import app.filepicker.NavigationHelper;

import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import api.NewLiveApi;

import dialog.CommonDialog;

import location.LocationHelper;

@Route(path = "/news/fragment/NewsLocalJiYunFragment")
public class NewsLocalJiYunFragment extends NewsFragment {
    public TextView locationText;
    public TextView tipsText;
    /**
     * Channel whose news is loaded; it stays null until it is restored in initData, matched from
     * the location or picked, and channelBean is used in its place meanwhile.
     */
    public ChannelBean currentChannel;
    /**
     * Set before the location lookup starts, so requestNewsList locates only once and every later
     * call, such as a refresh, goes straight to getData.
     */
    public boolean locationRequested = false;
    /**
     * Last non-empty channel list received in matchChannelByCity.
     */
    public List<ChannelBean> channelList2;

    @Override
    public void initHeaderView() {
        super.initHeaderView();
        adapter.setHeaderWithEmptyEnable(true);
        // The local header is inserted at index 0 of the container only while no view with id
        // rlLocalHeaderContainer is in the header, so repeated calls do not add a second copy.
        if (headerView != null && headerView.findViewById(R.id.rlLocalHeaderContainer) == null) {
            View addView = LayoutInflater.from(context).inflate(R.layout.view_local_head, null);
            ((LinearLayout) headerView.findViewById(R.id.container)).addView(addView, 0);

            locationText = headerView.findViewById(R.id.tv_location);
            tipsText = headerView.findViewById(R.id.tv_tips);

            // The city picker returns the chosen channel through onActivityResult.
            locationText.setOnClickListener(v -> {
                CityPickerActivity.launchForResult(this, currentChannel);
            });

            // Fills the location label from currentChannel, or from channelBean when
            // currentChannel is null.
            updateLocalChannel();
            // The configured tips text replaces the layout's text only when it is non-empty.
            String content = AppConfigUtils.getLocalTips();
            if (!TextUtils.isEmpty(content)) {
                tipsText.setText(content);
            }
        }
    }

    @Override
    public void initBanner() {
        super.initBanner();
        // Banner clicks go through onItemClick so that the "other" source-type rule also applies
        // to them; data that is not a NewsItemBean is ignored.
        carouselView.setOnItemClickListener((data, position) -> {
            if (data instanceof NewsItemBean) {
                onItemClick((NewsItemBean) data, position);
            }
        });
    }

    @Override
    public void openNewsItem(View v, NewsItemBean item) {
        // Relies on currentChannel being set, which getData does before any news is requested.
        if (TextUtils.equals(currentChannel.getSourceType(), "other")) {
            NavigationHelper.openWebUrl(context, item.getUrl());
        } else {
            super.openNewsItem(v, item);
        }
    }

    @Override
    public void getData() {
        // Falls back to the fragment's own channel when nothing was restored, matched or picked.
        if (currentChannel == null) {
            currentChannel = channelBean;
        }
        // The channel is stored through AppConfigUtils before each news request for the current
        // pageNum.
        AppConfigUtils.setLocalChannel(currentChannel);
        presenter.requestNewsData(currentChannel, pageNum);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Restores the channel that updateLocalChannel saved as JSON; nothing is restored when the
        // stored string is empty.
        String local = SpUtils.getString(context, "local_channel_bean");
        if (!TextUtils.isEmpty(local)) {
            currentChannel = new Gson().fromJson(local, ChannelBean.class);
            updateLocalChannel();
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).setItemStyle(111);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 10003 carries a channel; any other result is left to the
        // parent.
        if (requestCode == 10003 && resultCode == 1) {
            ChannelBean newChannel = data.getParcelableExtra("KEY_DATA");
            if (newChannel != null) {
                currentChannel = newChannel;
                updateLocalChannel();
                // Clearing the list before refreshing keeps the old channel's items from showing
                // while the new channel loads.
                adapter.setList(Collections.emptyList());
                onRefresh(refreshLayout);
            }
        }
    }

    public final void matchChannelByCity(@Nullable String city) {
        String keyword = city;
        // Strips one trailing 市 so that the keyword can contain a shorter channel name: the city
        // "ABC市" gives the keyword "ABC", which matches a channel named "AB" because "ABC"
        // contains "AB".
        if (!TextUtils.isEmpty(city) && city.endsWith("市")) {
            keyword = city.substring(0, city.length() - 1);
        }
        // Effectively final copy for use inside the lambda.
        String kx = keyword;
        requestChannelList(list -> {
            ChannelBean sx;
            if (list != null && !list.isEmpty()) {
                channelList2 = list;
                sx = null;
                // The first channel in list order whose name occurs in the keyword wins; a null or
                // empty keyword matches none.
                for (ChannelBean ch : list) {
                    if (!TextUtils.isEmpty(kx) && kx.contains(ch.getName())) {
                        sx = ch;
                        break;
                    }
                }
                // no channel matches the located city: fall back to the first one
                if (sx == null) {
                    sx = list.get(0);
                }
            } else {
                // An empty or null list, including the empty list sent after a failed request,
                // keeps the current channel, or falls back to the fragment's own channelBean.
                sx = currentChannel != null ? currentChannel : channelBean;
            }
            // Asks only when a channel was already set and the chosen one has a different id.
            // Confirm switches to it, saves it and loads it; cancel keeps and loads the current
            // channel, so news loads on either choice.
            if (currentChannel != null && !TextUtils.equals(sx.getId(), currentChannel.getId())) {
                ChannelBean located = sx;
                new CommonDialog.Builder(activity).setContent(String.format("当前定位%s，是否切换？", sx.getName())).setContentPadding(40, 40, 40, 40).setConfirmText("切换").setDialogClickListener(new CommonDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        currentChannel = located;
                        updateLocalChannel();
                        getData();
                    }

                    @Override
                    public void onCancel() {
                        getData();
                    }

                    @Override
                    public void onInput(String content) {
                    }
                }).build().show();
            } else {
                // With no current channel, or with the same id, the chosen channel is taken
                // without asking.
                currentChannel = sx;
                getData();
            }
            return null;
        });
    }

    @Override
    public void requestNewsList() {
        if (locationRequested) {
            getData();
        } else {
            // On the first request, news loading waits for location and channel matching, which
            // end in getData.
            requestLocation();
        }
    }

    /**
     * 频道列表请求
     */
    public final void requestChannelList(final Function1<List<ChannelBean>, Unit> callback) {
        ChannelListParams params = new ChannelListParams();
        // The channel list is queried with the fixed code "bendi".
        params.setCode("bendi");
        // The request runs on the IO scheduler and is retried per RetryWithDelay(2, 1). Results
        // arrive on the main thread, bound to the context's lifecycle.
        RetrofitManager.getInstance().create(NewLiveApi.class).getChannelList(params.getMap())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).retryWhen(new RetryWithDelay(2, 1)).doOnSubscribe(disposable -> {
                }).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(() -> {
                }).compose(RxLifecycleUtils.bindLifecycle(context)).subscribe(new Observer<ChannelListResult>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the callback as an empty list, which matchChannelByCity
                        // treats like no channels.
                        callback.invoke(new ArrayList<>());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(ChannelListResult result) {
                        callback.invoke(result.getList());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void showNoContent() {
        showEmptyRecyclerNoData("暂无内容");
    }

    public final void requestLocation() {
        showLoading();
        // The flag is set before locating, so a second requestNewsList during the lookup goes to
        // getData instead of starting another lookup.
        locationRequested = true;
        LocationHelper.INSTANCE.locateSilently(activity, (lat, lng, address) -> {
            // A null address gives a null city, which matches no channel by name.
            String city = address == null ? null : address.getCity();
            matchChannelByCity(city);
            return null;
        });
    }

    private void updateLocalChannel() {
        // The label falls back to channelBean's name while no current channel is set.
        String channelName = (currentChannel == null ? channelBean : currentChannel).getName();
        if (locationText != null) {
            locationText.setText(channelName + " >");
        }
        if (currentChannel != null) {
            // Copies the name onto channelBean so that the ChangeChannel event, which always
            // carries channelBean, reports the current channel's name; the channel is also saved
            // for initData.
            channelBean.setName(currentChannel.getName());
            SpUtils.putString(context, "local_channel_bean", new Gson().toJson(currentChannel));
        }
        EventBus.getDefault().post(new ChangeChannel(channelBean));
    }

    @Override
    public void onItemClick(NewsItemBean item, int position) {
        // Same source-type rule as openNewsItem, applied to list and banner clicks.
        if (TextUtils.equals(currentChannel.getSourceType(), "other")) {
            NavigationHelper.openWebUrl(context, item.getUrl());
        } else {
            super.onItemClick(item, position);
        }
    }
}
