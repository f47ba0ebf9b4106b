/*
 * Lists news for a district. The fragment's own channel is the parent; its child channels are
 * fetched, and then one child or the parent is selected and loaded. A refresh first requests the
 * child list, handleChannelListByCode restores the saved selection or falls back to the parent,
 * and selectChannel resets paging, updates the header and requests news. Selections that arrive as
 * ChangeChannel events are stored in shared preferences under "local_channel_bean", so they can be
 * restored later. After loading, location permission is requested, and a located address code is
 * handed to LocationObserver, which may offer to switch to the matching district.
 */
package com.dravator.basic.news.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.dravator.basic.common.http.bean.AddressInfo;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.AppConfigUtils;
import com.dravator.basic.news.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import location.LocationHelper;

import weather.WeatherIconUtils;

@Route(path = "/news/fragment/DistrictFragment")
public class DistrictFragment extends NewsFragment {

    public View emptyView;
    /**
     * defaultChannel is the parent channel as captured in initWidget. selectedChannel is the
     * district currently shown and is null until one is restored or chosen.
     */
    public ChannelBean defaultChannel, selectedChannel;
    public TextView selectTextView;
    public ImageView weatherIcon;
    /**
     * District header holding the selector text and weather icon. It is inflated once and kept so
     * it is never added twice.
     */
    public View headerView2;
    /**
     * Raw address code from the latest location fix, read by LocationObserver.
     */
    public String addressCode;
    public PopupWindow popupWindow;

    private void showLocationPermissionPopup() {
        Activity activity = requireActivity();
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        // The popup is built only on first use and then reused, but its texts are set again on
        // each call.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(activity).inflate(com.dravator.basic.core.R.layout.permission_description_popup, rootView, false);
            popupWindow = new PopupWindow(activity);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            // The transparent background together with outside-touchable lets a tap outside the
            // popup dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
        }
        TextView tvTitle = popupWindow.getContentView().findViewById(com.dravator.basic.core.R.id.tv_permission_description_title);
        tvTitle.setText("定位权限使用说明");
        TextView tvMessage = popupWindow.getContentView().findViewById(com.dravator.basic.core.R.id.tv_permission_description_message);
        tvMessage.setText("用于提供精确的新闻资讯内容");
        popupWindow.showAtLocation(rootView, Gravity.TOP, 0, 0);
    }

    public final void dismissLocationPopup() {
        // Does nothing when the popup was never created or is already hidden, so both permission
        // callbacks can call it.
        if (popupWindow == null) {
            return;
        }
        if (!popupWindow.isShowing()) {
            return;
        }
        popupWindow.dismiss();
    }

    public Context getHostContext() {
        return context;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter)adapter).setListStyle(108);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Keeps the district header visible even while the list shows the empty view.
        adapter.setHeaderWithEmptyEnable(true);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_p2));
        Gson gson = new Gson();
        // Round-trips through JSON to get a separate ChannelBean instance, so defaultChannel is
        // not the same object as channelBean.
        defaultChannel = gson.fromJson(gson.toJson(channelBean), ChannelBean.class);
        String localChannelJson = SpUtils.getString(context, "local_channel_bean");
        // A selection saved in an earlier session is restored here. It is checked against the
        // fresh channel list later, in handleChannelListByCode.
        if (!TextUtils.isEmpty(localChannelJson)) {
            selectedChannel = gson.fromJson(localChannelJson, ChannelBean.class);
        }
        addHeaderView();
    }

    @Override
    public ChannelBean getChannelBean() {
        return selectedChannel;
    }

    @Override
    public void initHeaderView() {
        super.initHeaderView();
        if (headerView != null) {
            View carouselContainer = headerView.findViewById(R.id.carousel_container);
            if (carouselContainer != null) {
                // 设置顶部padding和顶部圆角
                carouselContainer.setPadding(0, SizeUtils.dp2px(6), 0, 0);
                GradientDrawable bgDrawable = new GradientDrawable();
                bgDrawable.setShape(GradientDrawable.RECTANGLE);
                bgDrawable.setColor(ContextCompat.getColor(context, R.color.white));
                //上圆角
                float radius = SizeUtils.dp2px(12);
                // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the top two corners get the 12dp curve.
                bgDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
                carouselContainer.setBackground(bgDrawable);
            }
        }
    }

    @Override
    public void handleChannelListByCode(ChannelListResult data) {
        // The returned list is used and mutated in place; a null list becomes an empty one.
        channelList = data.getList();
        if (channelList == null) {
            channelList = new ArrayList<>();
        }
        // Both branches put the parent channel at index 0, so firstChannel then returns the
        // parent.
        if (channelList.isEmpty()) {
            channelList.add(channelBean);
        } else {
            channelList.add(0, channelBean);
        }
        // A restored selection is kept only if its id is still in the list; otherwise the stored
        // preference is cleared and the parent is selected. Example: a saved id "A" that is
        // missing from [parent, B, C] selects the parent.
        if (selectedChannel != null) {
            boolean contains = false;
            for (ChannelBean bean : channelList) {
                if (TextUtils.equals(bean.getId(), selectedChannel.getId())) {
                    contains = true;
                    break;
                }
            }
            if (contains) {
                // Goes through the event rather than calling selectChannel directly, so
                // onChangeChannel stores and selects the channel like any other change.
                EventBus.getDefault().post(new ChangeChannel(selectedChannel));
            } else {
                SpUtils.putString(context, "local_channel_bean", null);
                selectChannel(firstChannel());
            }
        } else {
            selectChannel(firstChannel());
        }
    }

    public final ChannelBean firstChannel() {
        // Returns null when the list was never loaded or is empty.
        if (channelList != null && !channelList.isEmpty()) {
            return channelList.get(0);
        }
        return null;
    }

    @Override
    public void handleNewsListResult(final NewsContentResult data) {
        // Load-more is re-enabled first and turned off again only when the adapter holds no items
        // after the content is merged.
        refreshLayout.setEnableLoadMore(true);
        handleNewsContent(data);
        if (adapter.getData().isEmpty()) { //请求数据为空
            refreshLayout.setEnableLoadMore(false);
            showEmptyRecyclerNoData(null);
        }
    }

    @Override
    public void onLazyLoadResume() {
        // The refresh only fetches the channel list; news follows once a channel is selected. The
        // permission request runs 200ms after the refresh starts.
        showLoading();
        onRefresh(refreshLayout);
        recyclerView.postDelayed(() -> requestLocationPermission(), 200);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging to page 1 and fetches the children rather than news;
        // handleChannelListByCode then drives the news request.
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        requestChildChannelList();
    }

    @Override
    public void requestChildChannelList() {
        ChannelListParams channelListParams = new ChannelListParams();
        // Built from the parent channelBean rather than the selected district, with caching
        // enabled, so the same child list is requested whichever district is shown.
        channelListParams.setCode(channelBean.getAlias());
        channelListParams.setJsonPath(channelBean.getChannelInfoJsonPath());
        channelListParams.setUseCache(true);
        channelListParams.setLongCode(channelBean.getLongCode());
        presenter.requestChannelListByCode(channelListParams);
    }

    @Override
    public void showEmptyRecyclerNoData(String errorMessage) {
        // Clears the items before showing the empty view. The view is inflated only once, and
        // tapping it starts a full refresh.
        adapter.setList(new ArrayList<>());
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_no_data_news_list, null, false);
            emptyView.setOnClickListener(view -> {
                onRefresh(refreshLayout);
            });
        }
        adapter.setEmptyView(emptyView);
    }

    /**
     * Resets paging like onRefresh, then points the adapter, the header text and the weather icon
     * at the new channel before requesting its first page.
     */
    public final void selectChannel(ChannelBean channelBean) {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        selectedChannel = channelBean;
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter)adapter).setChannelBean(selectedChannel);
        }
        if (selectTextView != null) {
            selectTextView.setText(channelBean.getName());
        }
        if (weatherIcon != null) {
            // The icon is loaded only when a day image URL exists; otherwise the previous icon
            // stays.
            String imageDayUrl = WeatherIconUtils.getImageDayUrl(selectedChannel);
            if (!TextUtils.isEmpty(imageDayUrl)) {
                WeatherIconUtils.loadImage(weatherIcon, imageDayUrl);
            }
        }
        presenter.requestNewsData(true, true, false, true, selectedChannel, pageNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeChannel(ChangeChannel event) {
        if (event == null) {
            return;
        }
        ChannelBean changeBean = event.getChannelBean();
        if (changeBean == null) {
            return;
        }
        // Accepts a child of this fragment's channel (its pid equals the parent id) or the parent
        // channel itself; events for any other channel are ignored.
        if (TextUtils.equals(changeBean.getPid(), channelBean.getId()) || TextUtils.equals(changeBean.getId(), channelBean.getId())) {
            // The choice is persisted before it is selected, so initWidget can restore it next
            // time.
            SpUtils.putString(context, "local_channel_bean", new Gson().toJson(changeBean));
            selectChannel(changeBean);
        }
    }

    public final void requestLocationPermission() {
        // Once any refusal has been recorded, the popup and the permission request are both
        // skipped from then on.
        boolean permissionDenied = SpUtils.getBoolean(context, "KEY_LOCAL_PERMISSION_DENIED", false);
        if (permissionDenied) return;
        showLocationPermissionPopup();
        XXPermissions.with(this).permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                // A partial grant counts as a refusal and sets the same flag as onDenied.
                if (allGranted) {
                    requestLocation();
                } else {
                    SpUtils.putBoolean(context, "KEY_LOCAL_PERMISSION_DENIED", true);
                }
                // The explanation popup is dismissed whatever the result, because it is only shown
                // alongside the permission request.
                dismissLocationPopup();
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                SpUtils.putBoolean(context, "KEY_LOCAL_PERMISSION_DENIED", true);
                dismissLocationPopup();
            }
        });
    }

    public static String truncateAddressCode(String addressCode) {
        if (addressCode == null) {
            return "";
        }
        // Example: with city codes enabled, "110105" becomes "1101". Codes shorter than four
        // characters, and any code while the flag is off, come back unchanged.
        return AppConfigUtils.useCityAddressCode() && addressCode.length() >= 4 ? addressCode.substring(0, 4) : addressCode;
    }

    public final String parseAddressCode(ChannelBean channelBean) {
        if (channelBean == null) {
            return "";
        }
        try {
            String alias = channelBean.getAlias();
            if (!StringUtils.isEmpty(alias)) {
                // Returns the second underscore-separated segment of the alias. An alias without
                // an underscore throws on split[1]; that is logged and the method returns "".
                String[] split = alias.split("_");
                return split[1];
            }
        } catch (Exception e) {
            LogUtils.error("getAddressCodeByChannel", Log.getStackTraceString(e));
        }
        return "";
    }

    public final void requestLocation() {
        // The callback receives latitude, longitude and an AddressInfo, but only the address info
        // is used.
        LocationHelper.INSTANCE.locateSilently(activity, new Function3<Double, Double, AddressInfo, Unit>() {
            @Override
            public Unit invoke(Double latitude, Double longitude, AddressInfo addressInfo) {
                return onLocationResult(latitude, longitude, addressInfo);
            }
        });
    }

    public final Unit onLocationResult(Double latitude, Double longitude, AddressInfo addressInfo) {
        if (addressInfo != null) {
            addressCode = addressInfo.getAddressCode();
            // Emits one item on the io scheduler and observes it on the main thread, composed with
            // the view-lifecycle binding, so LocationObserver can compare codes and show UI there.
            // Without addressInfo nothing runs and addressCode keeps its old value.
            Observable.just(1).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewLifecycle(this)).subscribe(new LocationObserver(DistrictFragment.this));
        }
        return null;
    }

    public final void addHeaderView() {
        // The header is built only once. The change icon is tinted with the theme color via
        // SRC_ATOP, and the weather icon for a saved selection is loaded right away.
        if (headerView2 == null) {
            headerView2 = getLayoutInflater().inflate(R.layout.layout_header_district, null);
            selectTextView = headerView2.findViewById(R.id.tv_select);
            weatherIcon = headerView2.findViewById(R.id.ic_weather);
            int textColor = AppThemeInstance.getInstance().getThemeColor2();
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_district_change);
            if (drawable != null) {
                drawable.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);
            }
            selectTextView.setTextColor(textColor);
            selectTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            if (selectedChannel != null) {
                String imageDayUrl = WeatherIconUtils.getImageDayUrl(selectedChannel);
                if (!TextUtils.isEmpty(imageDayUrl)) {
                    WeatherIconUtils.loadImage(weatherIcon, imageDayUrl);
                }
            }
            selectTextView.setOnClickListener(v -> openLocationSelector(v));
        }
        // Skips adding when the header layout already holds this view, so repeated calls leave a
        // single copy at index 0.
        if (adapter.getHeaderLayout() != null && adapter.getHeaderLayout().indexOfChild(headerView2) >= 0) {
            return;
        }
        adapter.addHeaderView(headerView2, 0);
    }

    public final void openLocationSelector(View v) {
        // The selector opens only after the channel list has loaded and a channel is selected. It
        // receives both the current district and the parent channel.
        if (channelList == null || channelList.isEmpty()) {
            return;
        }
        if (selectedChannel == null) {
            return;
        }
        ARouter.getInstance()
                .build("/main/selectLocationActivity")
                .withParcelable("current_channel", selectedChannel)
                .withParcelable("channel", defaultChannel).navigation();
    }
}
