/*
 * A news list that can switch between its starting channel and a local channel chosen from the
 * device's location. initWidget keeps a JSON copy of the starting channel as the default. Unless
 * isInOpenMarket is set, the first leader-card result starts a permission request behind an
 * explanatory popup, then locates the device, fetches a channel list and applies the first channel
 * whose alias matches the address code. applyChannel reloads the list and posts the switch over
 * EventBus, and an AqSwitchChannelEvent toggles between default and local. switchPending blocks
 * toggles until the new data is handled.
 */
package com.dravator.basic.news.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.dravator.basic.common.http.bean.AddressInfo;
import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.AqShowSwitchChannelEvent;
import com.dravator.basic.dao.model.events.AqSwitchChannelEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ChannelApi;

import java.util.List;

import kotlin.Unit;

import permission.OnPermissionCallback;
import permission.PermissionRequester;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import location.LocationHelper;

@Route(path = "/news/fragment/FirsAQtNewsFragment")
public class FirstAQNewsFragment extends FirstNewsFragment {


    /**
     * True while the current channel's id differs from the default's. It stops top news and the
     * leader card from reaching the list and decides which way a toggle goes.
     */
    public boolean isLocalChannel;

    public boolean firstLoad = true;
    public boolean isDarkTheme;

    public String addressCode;
    public PopupWindow permissionPopup;

    /**
     * defaultChannel is an independent copy of the starting channel and currentChannel is the one
     * shown. selectedChannel is the last local channel applied and stays set after switching back,
     * so a toggle can return to it.
     */
    public ChannelBean defaultChannel, currentChannel, selectedChannel;

    // Blocks further channel switches until the switched channel's data has been handled
    public boolean switchPending = false;

    /**
     * A denial stored in shared preferences prevents any later prompt. Location is requested only
     * when every permission is granted; a partial grant or a denial stores the flag, and both
     * callbacks hide the popup.
     */
    private void requestLocationPermission() {
        if (SpUtils.getBoolean(context, "KEY_LOCAL_PERMISSION_DENIED", false)) {
            return;
        }
        showPermissionPopup();
        PermissionRequester.with(this).permission("android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> grantedList, boolean allGranted) {
                        if (allGranted) {
                            requestLocation();
                        } else {
                            SpUtils.putBoolean(context, "KEY_LOCAL_PERMISSION_DENIED", true);
                        }
                        hidePermissionPopup();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedList, boolean doNotAskAgain) {
                        SpUtils.putBoolean(context, "KEY_LOCAL_PERMISSION_DENIED", true);
                        hidePermissionPopup();
                    }
                });
    }

    private void showPermissionPopup() {
        Activity activity = requireActivity();
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The popup is built once and reused. Its title and message are set again on each show,
        // and it is anchored to the top of the activity's decor view.
        if (permissionPopup == null) {
            View popupView = inflater.inflate(com.dravator.basic.core.R.layout.permission_description_popup, decorView, false);

            permissionPopup = new PopupWindow(activity);
            permissionPopup.setContentView(popupView);
            permissionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            permissionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            permissionPopup.setAnimationStyle(android.R.style.Animation_Dialog);
            permissionPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            permissionPopup.setTouchable(true);
            permissionPopup.setOutsideTouchable(true);
        }

        TextView tvTitle = permissionPopup.getContentView().findViewById(com.dravator.basic.core.R.id.tv_permission_description_title);
        tvTitle.setText("定位权限使用说明");

        TextView tvMessage = permissionPopup.getContentView().findViewById(com.dravator.basic.core.R.id.tv_permission_description_message);
        tvMessage.setText("用于提供精确的新闻资讯内容");

        permissionPopup.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }

    private void hidePermissionPopup() {
        if (permissionPopup == null) {
            return;
        }
        if (!permissionPopup.isShowing()) {
            return;
        }
        permissionPopup.dismiss();
    }

    private void requestLocation() {
        LocationHelper.INSTANCE.locateSilently(activity, this::onLocationResult);
    }

    @Override
    public void handleTopNewsList(List<NewsItemBean>TopList) {
        if (!isLocalChannel) {
            super.handleTopNewsList(TopList);
        }
    }

    @Override
    public ChannelBean getChannelBean() {
        return currentChannel;
    }


    /**
     * Null channels, and channels whose alias carries city code "0", are ignored without any state
     * change. Otherwise the local flag is recomputed against the default's id and the adapter gets
     * the channel. switchPending is then raised and the list reloads: through autoRefresh when the
     * list had reported no more data, otherwise through onRefresh directly. Finally the switch is
     * posted.
     */
    private void applyChannel(ChannelBean channel) {
        if (channel == null) {
            return;
        }
        String cityCode = getCityCodeByChannel(channel);
        if (TextUtils.equals("0", cityCode)) {
            return;
        }
        isLocalChannel = !TextUtils.equals(channel.getId(), defaultChannel.getId());
        if (isLocalChannel) {
            selectedChannel = channel;
        }
        currentChannel = channel;
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).setChannelBean(channel);
        }
        switchPending = true;
        if (noMoreData) {
            refreshLayout.autoRefresh();
        } else {
            onRefresh(refreshLayout);
        }
        postSwitchChannelEvent();
    }

    /**
     * Returns the fourth underscore-separated part: alias "a_b_c_d" gives "d". Null channels,
     * empty aliases and aliases with fewer than four parts give an empty string, which
     * applyChannel does not treat as "0".
     */
    public final String getCityCodeByChannel(ChannelBean channel) {
        if (channel == null) {
            return "";
        }
        try {
            String alias = channel.getAlias();
            if (!StringUtils.isEmpty(alias)) {
                String[] arr = alias.split("_");
                if (arr != null && arr.length > 3) {
                    return arr[3];
                }
            }
        } catch (Exception e) {
            LogUtils.error("getAddressCodeByChannel", Log.getStackTraceString(e));
        }
        return "";
    }

    /**
     * Only the first channel whose address code equals addressCode is applied, and no match leaves
     * the channel unchanged.
     */
    public final void matchLocalChannel(ChannelListResult result) {
        if (result == null || result.getList() == null || result.getList().isEmpty()) {
            return;
        }
        for (ChannelBean bean : result.getList()) {
            String ac = getAddressCodeByChannel(bean);
            if (StringUtils.equals(addressCode, ac)) {
                applyChannel(bean);
                return;
            }
        }
    }

    /**
     * Returns the second part, "b" for "a_b_c_d". An alias with no underscore makes arr[1] throw;
     * the exception is caught and logged, and an empty string is returned.
     */
    private String getAddressCodeByChannel(ChannelBean channelBean) {
        if (channelBean == null) {
            return "";
        }
        try {
            String alias = channelBean.getAlias();
            if (!StringUtils.isEmpty(alias)) {
                String[] arr = alias.split("_");
                return arr[1];
            }

        } catch (Exception e) {
            LogUtils.error("getAddressCodeByChannel", Log.getStackTraceString(e));
        }
        return "";
    }

    /**
     * Returns Unit so it fits the location callback, and always returns null. A missing address or
     * an empty address code does nothing. Otherwise the code is stored for matchLocalChannel and
     * the channel list is fetched with fixed parameters, cache allowed.
     */
    public final Unit onLocationResult(Double latitude, Double longitude, AddressInfo addressInfo) {
        if (null != addressInfo && !TextUtils.isEmpty(addressInfo.getAddressCode())) {
            addressCode = addressInfo.getAddressCode();
            ChannelListParams params = new ChannelListParams();
            params.setCode("local_anqing_101220601");
            params.setJsonPath("https://news.example/json/channel/local_anqing_101220601/list.json");
            params.setUseCache(true);
            params.setLongCode("root-sy-local_anqing_101220601");
            ChannelApi.requestChannelList(context, params, this::matchLocalChannel);

        }
        return null;
    }

    @Override
    public void handleNewsList(List<NewsItemBean> list) {
        super.handleNewsList(list);
        // On a local channel after the first load, switchPending is cleared 500 ms after the list
        // is handled; handleLeaderCardData clears it the same way for either channel.
        if (isLocalChannel && !isDarkTheme && !firstLoad) {
            recyclerView.postDelayed(() -> switchPending = false, 500L);
        }
    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean leaderHomeCardBean) {
        // The leader card is forwarded only on the default channel, but every result still drives
        // the first-load permission request or the delayed switchPending reset.
        if (!isLocalChannel) {
            super.handleLeaderCardData(leaderHomeCardBean);
        }
        if (!isDarkTheme) {
            if (firstLoad) {
                firstLoad = false;
                recyclerView.postDelayed(this::requestLocationPermission, 500L);
            } else {
                recyclerView.postDelayed(() -> switchPending = false, 500L);
            }
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        currentChannel = channelBean;
        Gson gson = new Gson();
        // Round-tripping through Gson gives a separate ChannelBean, so changes to the object
        // shared by channelBean and currentChannel leave the default untouched.
        defaultChannel = gson.fromJson(gson.toJson(channelBean), ChannelBean.class);
        isDarkTheme = AppThemeInstance.getInstance().isInOpenMarket(context);
    }

    /**
     * Ignored while a switch is pending. From a local channel it returns to the default; otherwise
     * it applies selectedChannel, which does nothing until a local channel has been matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSwitchChannelBtn(AqSwitchChannelEvent event) {
        if (switchPending) {
            return;
        }
        if (isLocalChannel) {
            applyChannel(defaultChannel);
        } else {
            applyChannel(selectedChannel);
        }
    }

    public final void postSwitchChannelEvent() {
        // An empty name is sent when no local channel has been selected yet.
        String firstChannel = selectedChannel == null ? "" : selectedChannel.getName();
        EventBus.getDefault().post(new AqShowSwitchChannelEvent(isLocalChannel, currentChannel.getName(), firstChannel));
    }

}
