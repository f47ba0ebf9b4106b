/*
 * Runs a local-news page over NewsFragment. It loads the child channels of the parent channelBean,
 * picks a current channel and requests its news through presenter. onLazyLoadResume refreshes,
 * which fetches the channel list; handleChannelListByCode then chooses a default or keeps the
 * current channel and calls switchChannel. After a 200 ms delay it asks for location permission;
 * the located addressCode is matched against channel alias suffixes and posted as ChangeChannel,
 * which onChangeChannel turns into switchChannel. Once the user picks an area in the header,
 * channelSelectedByUser stops automatic switching. When local service is enabled, first-page loads
 * also fill a type 20004 header row with service items.
 */
package com.dravator.basic.news.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.LogUtils;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.header.AreaPopupWindow;
import com.dravator.basic.news.widget.header.EerduosiHeader;
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import io.reactivex.schedulers.Schedulers;

import api.NewsApiService;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Iterator;
import java.util.List;

import location.LocationHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import com.tbruyelle.rxpermissions2.RxPermissions;

@Route(path = "/news/fragment/LocalFragment")
public class LocalFragment extends NewsFragment {


    /**
     * Null until the first channel list arrives; switchChannel assigns it, and
     * requestLocalServiceNews, openLocationSelector and getChannelBean read it.
     */
    public ChannelBean currentChannel;

    /**
     * 防止用户主动选择频道后被自动切换频道逻辑打断
     */
    public boolean channelSelectedByUser = false;

    /**
     * EerduosiHeader is used when isSpecialLocalArea is true and headerView4 otherwise; each is
     * created once and reused on later initWidget calls.
     */
    public EerduosiHeader header;
    public View headerView4;

    /**
     * Set from the located address and compared with the alias suffix that getAddressCodeOfChannel
     * returns.
     */
    public String addressCode;
    /**
     * areaCode and defaultAreaName identify the fallback channel by alias suffix or by name, and
     * both lookups run only when TenantUtils.hasDefaultArea() is true.
     */
    public final String areaCode = "520114";
    public final String defaultAreaName = "观山湖区";

    private void requestLocationPermissionDelayed() {
        try {
            // Posting through recyclerView runs the request 200 ms later on the main thread; a
            // failure while posting, such as a null recyclerView, is logged instead of thrown.
            recyclerView.postDelayed(() -> {
                requestLocationPermission();
            }, 200L);
        } catch (Exception e) {
            LogUtils.debug("reqLocationPermission", Log.getStackTraceString(e));
        }
    }

    private void requestLocalServiceNews() {
        // Service items belong only to the first page, so load-more pages skip this request.
        if (pageNum > 1) {
            return;
        }
        // The path is built from the current channel's alias plus "_service", so currentChannel
        // must be set first; switchChannel assigns it just before calling here.
        RetrofitManager.getInstance().create(NewsApiService.class)
                .getJsonData(String.format("https://view.media.example/json/channel/%s/list.json",
                        currentChannel.getAlias() + "_service"))
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(@NonNull ResponseBody responseBody) throws Exception {
                        NewsContentResult result = NewsItemParser.parseNewsContent(responseBody);
                        List<NewsItemBean> list = result.getList();
                        if (list != null && !list.isEmpty()) {
                            for (Iterator<NewsItemBean> iterator = list.iterator(); iterator.hasNext(); ) {
                                NewsItemBean itemBean = iterator.next();
                                // Keeps only content type 21 entries and removes the others in
                                // place through the iterator, which avoids
                                // ConcurrentModificationException during the loop.
                                if (itemBean.getContentType() != 21) {
                                    iterator.remove();
                                }
                            }
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewLifecycle(this))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onNext(@NonNull NewsContentResult result) {
                        handleServiceNewsResult(result);
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Failures are logged and the service row is removed from the header.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.debug("requestLocalServiceNews", Log.getStackTraceString(e));
                        // Same header reset as on success, followed by removal of the 20004 row
                        // from the adapter that TenantUtils.isServiceOnBanner() selects.
                        initHeaderView();
                        (TenantUtils.isServiceOnBanner() ? onBannerAdapter : belowBannerAdapter).removeByType(20004);
                        updateEmptyState();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }
                });
    }

    private void handleServiceNewsResult(NewsContentResult result) {
        // Example: 3 type-21 items in an open-market build become one scan entry pointing to
        // "innerModule:7"; outside open market all 3 are kept. An empty list removes the 20004
        // row. A non-empty one inserts or updates it and makes visible each header RecyclerView
        // that has items.
        initHeaderView();
        ChannelHeaderListAdapter headerAdapter;
        boolean openMarket = AppThemeInstance.getInstance().isInOpenMarket(activity);
        List<NewsItemBean> list = result.getList();
        if (list != null && !list.isEmpty() && openMarket) {
            NewsItemBean newsItemBean = new NewsItemBean();
            ServiceBean serviceBean = new ServiceBean();
            serviceBean.setServicename(getString(R.string.client_scan));
            serviceBean.setIcon("ic_me_cancel_record");
            serviceBean.setUrl("innerModule:7");
            serviceBean.setType(1);
            newsItemBean.setContentType(21);
            newsItemBean.setServiceBean(serviceBean);
            // Clearing the result's own list reuses it to carry the single scan entry.
            list.clear();
            list.add(newsItemBean);
        }
        if (TenantUtils.isServiceOnBanner()) {
            headerAdapter = onBannerAdapter;
        } else {
            headerAdapter = belowBannerAdapter;
        }
        if (list == null || list.isEmpty()) {
            headerAdapter.removeByType(20004);
        } else {
            headerAdapter.addOrUpdateItem(new ChannelHeaderData(20004, list));
            // Both header lists are checked, because the row may sit in either one and the other
            // may already hold items.
            if (onBannerAdapter.getItemCount() > 0) {
                onBannerRecyclerView.setVisibility(View.VISIBLE);
            }
            if (belowBannerAdapter.getItemCount() > 0) {
                belowBannerRecyclerView.setVisibility(View.VISIBLE);
            }
        }
        updateEmptyState();
    }

    public final void requestLocationPermission() {
        // The dialog is skipped only when both fine and coarse location are already granted.
        // Otherwise requestEach emits one result per permission, so each granted permission starts
        // its own locate call and each emission dismisses the dialog.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocationAndUpdate();
        } else {
            PermissionApplyInformDialog dialog = new PermissionApplyInformDialog(context,"应用权限使用说明","应用获取您的位置权限用于获取定位信息");
            dialog.show();
            new RxPermissions(activity)
                    .requestEach(
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(permission -> {
                        if (permission.granted) {
                            requestLocationAndUpdate();
                        }
                        dialog.dismiss();
                    });
        }
    }

    private void requestLocationAndUpdate() {
        LocationHelper.INSTANCE.locateSilently(activity,((latitude, longitude, addressInfo) -> {
            // A null addressInfo leaves addressCode and the channel unchanged.
            if (addressInfo != null) {
                LogUtils.debug("LocalFragment","addressInfo:"+addressInfo);
                addressCode = addressInfo.getAddressCode();
                selectChannelByAddress();
            }
            return null;
        }));
    }

    public final void addLocalHeader() {
        // The view is inflated once, and its tv_select opens the location selector. The
        // header-layout check stops the same view from being added twice when initWidget runs
        // again.
        if (headerView4 == null) {
            headerView4 = getLayoutInflater().inflate(R.layout.layout_header_local, null);
            headerView4.findViewById(R.id.tv_select).setOnClickListener(v -> openLocationSelector(v));
        }
        if (adapter.getHeaderLayout() == null || adapter.getHeaderLayout().indexOfChild(headerView4) < 0) {
            adapter.addHeaderView(headerView4, 0);
        }
    }

    public final void addEerduosiHeader() {
        // Picking an area marks the choice as the user's, which blocks selectChannelByAddress,
        // then saves it through LocalDataManager and notifies. setHasAreaHeader runs only when the
        // header is newly added.
        if (header == null) {
            header = new EerduosiHeader(requireActivity(), null);
            header.setRecycleView(recyclerView);
            header.setListener(new AreaPopupWindow.OnAreaSelectListener() {
                @Override
                public void onAreaSelected(ChannelBean channelBean) {
                    channelSelectedByUser = true;
                    //保存选中区域
                    new LocalDataManager(requireContext()).setLocalChannel(channelBean);
                    notifyChannelChanged(channelBean);
                }
            });
        }
        if (adapter.getHeaderLayout() == null || adapter.getHeaderLayout().indexOfChild(header) < 0) {
            adapter.addHeaderView(header, 0);
            if (adapter instanceof NewsListAdapter) {
                ((NewsListAdapter) adapter).setHasAreaHeader(true);
            }
        }
    }

    public final void notifyChannelChanged(ChannelBean channelBean) {
        // The posted ChangeChannel is handled by onChangeChannel, which calls switchChannel; the
        // header's selected area is updated directly here.
        EventBus.getDefault().post(new ChangeChannel(channelBean));
        if (header != null) {
            header.setCurrentAreaData(channelBean);
        }
    }

    /**
     * 根据 addressCode 自动选择频道
     * 如果用户主动选择过频道，则不再进行自动选择
     */
    public final void selectChannelByAddress() {
        if (channelSelectedByUser) {
            // 用户已主动选择频道，不再自动切换
            return;
        }
        
        if (StringUtils.isEmpty(addressCode)) {
            return;
        }
        
        if (channelList == null || channelList.isEmpty()) {
            return;
        }
        
        // 查找匹配的频道
        for (ChannelBean channelBean : channelList) {
            String channelAddressCode = getAddressCodeOfChannel(channelBean);
            if (StringUtils.equals(addressCode, channelAddressCode)) {
                // 找到匹配的频道，更新为当前选中频道
                notifyChannelChanged(channelBean);
                return;
            }
        }
        
        // 未匹配到时选择默认区域
        if (TenantUtils.hasDefaultArea()) {
            ChannelBean defaultChannel = findDefaultChannelByAreaCode();
            if (defaultChannel != null) {
                notifyChannelChanged(defaultChannel);
            }
        }
    }

    /**
     * 查找默认区域频道
     */
    private ChannelBean findDefaultChannelByAreaCode() {
        if (channelList == null || channelList.isEmpty()) {
            return null;
        }
        
        String targetAreaCode = areaCode;
        String targetAreaName = defaultAreaName;
        
        // Each channel is tested by code and then by name before moving on, so an earlier channel
        // matching by name is returned ahead of a later one matching by code.
        for (ChannelBean channelBean : channelList) {
            String channelAddressCode = getAddressCodeOfChannel(channelBean);
            String channelName = channelBean.getName();
            
            // 优先按区域码匹配
            if (TextUtils.equals(targetAreaCode, channelAddressCode)) {
                return channelBean;
            }
            
            // 按区域名称匹配
            if (TextUtils.equals(targetAreaName, channelName)) {
                return channelBean;
            }
        }
        
        return null;
    }

    /**
     * 选择当前频道（保持当前用户选中的频道）
     */
    public final void selectCurrentChannel() {
        // Matching by alias swaps currentChannel for the equal entry in the new list. With no
        // match it falls back to findDefaultChannel, and a null fallback keeps the old object.
        // setSelected(true) is set only on the chosen channel.
        if (currentChannel == null || channelList == null || channelList.isEmpty()) {
            return;
        }
        
        // 如果当前频道不在新的频道列表中，则选择默认频道
        ChannelBean matchedChannel = null;
        for (ChannelBean channelBean : channelList) {
            if (StringUtils.equals(channelBean.getAlias(), currentChannel.getAlias())) {
                matchedChannel = channelBean;
                break;
            }
        }
        
        if (matchedChannel == null) {
            // 当前频道在新列表中不存在，选择默认频道
            ChannelBean defaultChannel = findDefaultChannel();
            if (defaultChannel != null) {
                currentChannel = defaultChannel;
            }
        } else {
            currentChannel = matchedChannel;
        }
        
        if (currentChannel != null) {
            currentChannel.setSelected(true);
            // 更新区域头部选中状态
            if (header != null) {
                header.setCurrentAreaData(currentChannel);
            }
        }
    }

    /**
     * 根据频道别名获取区域码（别名按 "_" 分割后的最后一段）
     */
    private String getAddressCodeOfChannel(ChannelBean channelBean) {
        // Example: "a_b_c" yields "c"; an alias without "_" is returned whole. "x_" yields "x"
        // because split drops trailing empty parts. "_" splits to an empty array, and the
        // resulting index error is caught, returning "".
        try {
            String alias = channelBean.getAlias();
            if (StringUtils.isEmpty(alias)) {
                return "";
            }
            String[] split = alias.split("_");
            return split[split.length - 1];
        } catch (Exception e) {
            LogUtils.debug("getAddressCodeByChannel", Log.getStackTraceString(e));
        }
        return "";
    }

    /**
     * 查找默认频道
     * 优先级：区域码或名称与默认区域相同的频道 > 第一个频道
     */
    private ChannelBean findDefaultChannel() {
        // The index starts at 0, so the first channel is the fallback. With a default area, the
        // first channel matching by code or name gives the index: [A, B named defaultAreaName]
        // returns B, and no match returns A. The result is null only for a null or empty list.
        int defaultAddressIndex = 0;
        
        if (TenantUtils.hasDefaultArea()) {
            if (channelList != null && channelList.size() > 0) {
                for (ChannelBean channelBean : channelList) {
                    String channelAddressCode = getAddressCodeOfChannel(channelBean);
                    String channelName = channelBean.getName();
                    if (TextUtils.equals(areaCode, channelAddressCode) || TextUtils.equals(defaultAreaName, channelName)) {
                        defaultAddressIndex = channelList.indexOf(channelBean);
                        break;
                    }
                }
            }
        }
        
        if (channelList != null && channelList.size() > 0) {
            return channelList.get(defaultAddressIndex);
        }
        return null;
    }

    /**
     * 处理频道列表
     * 保持用户当前选中的频道，不强制改变
     */
    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        // The header receives the new list even when it is null or empty; the early return then
        // leaves currentChannel and the news as they were.
        channelList = channelListResult.getList();
        
        // 更新区域头部数据
        if (header != null) {
            header.setAreaData(channelList);
        }
        
        if (channelList == null || channelList.size() <= 0){
            return;
        }
        
        // The first load goes through switchChannel and then updates the header. Later loads
        // re-resolve the existing choice and reload its news, so a refresh keeps the user's
        // channel.
        if (currentChannel == null) {
            // 首次加载，选择默认频道
            ChannelBean defaultChannel = findDefaultChannel();
            switchChannel(defaultChannel);
            // 更新区域头部选中状态
            if (header != null) {
                header.setCurrentAreaData(currentChannel);
            }
        } else {
            // 保持当前选中的频道，只更新选中状态
            selectCurrentChannel();
            switchChannel(currentChannel);
        }
    }

    /**
     * 切换频道
     */
    private void switchChannel(ChannelBean defaultChannel) {
        // Paging is reset before the service request because requestLocalServiceNews returns early
        // unless pageNum is at most 1.
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        currentChannel = defaultChannel;
        if (TenantUtils.isLocalServiceEnabled()) {
            requestLocalServiceNews();
        }
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).setChannelBean(currentChannel);
        }
        // The first flag is false only when the parent channelBean's alias is "local_eerduosi";
        // the news request itself is for currentChannel.
        presenter.requestNewsData(!StringUtils.equals("local_eerduosi", channelBean.getAlias()), true, false, true, currentChannel, pageNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeChannel(ChangeChannel event) {
        // A null event or null channel is ignored; ThreadMode.MAIN delivers the event on the main
        // thread, where switchChannel touches the adapter.
        if (event == null) {
            return;
        }
        ChannelBean channelBean = event.getChannelBean();
        if (channelBean == null) {
            return;
        }
        switchChannel(channelBean);
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        // Load-more is re-enabled for every result and turned off again if no data rows remain,
        // and the empty view is then shown.
        refreshLayout.setEnableLoadMore(true);
        handleNewsContent(newsContentResult);
        if (adapter.getData().size() == 0) {
            refreshLayout.setEnableLoadMore(false);
            showEmptyRecyclerNoData(null);
        }
    }

    @Override
    public ChannelBean getChannelBean() {
        return currentChannel;
    }

    @Override
    public void onLazyLoadResume() {
        // Refresh reloads the channel list first; the delayed location lookup may then switch
        // channels unless the user has already chosen one.
        showLoading();
        onRefresh(refreshLayout);
        requestLocationPermissionDelayed();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Does not call super; after resetting paging it re-fetches the child channels, and
        // handleChannelListByCode then reloads news through switchChannel.
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        requestChildChannelList();
    }

    @Override
    public void requestChildChannelList() {
        // The parameters come from the parent channelBean, not from currentChannel, and the cache
        // is allowed.
        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode(channelBean.getAlias());
        channelListParams.setJsonPath(channelBean.getChannelInfoJsonPath());
        channelListParams.setUseCache(true);
        channelListParams.setLongCode(channelBean.getLongCode());
        presenter.requestChannelListByCode(channelListParams);
    }

    public boolean isSpecialLocalArea() {
        if (channelBean == null) {
            return false;
        }
        // True for these two aliases, which makes initWidget add EerduosiHeader in place of
        // headerView4.
        return StringUtils.equals("local_eerduosi", channelBean.getAlias())
                || StringUtils.equals("local_wulanchabu", channelBean.getAlias());
    }

    public final Drawable getChannelDivider(int position, RecyclerView recyclerView) {
        // Position 0 gets the divider_news_list_tran drawable and every other position gets
        // divider_news_list; showLastDivider also draws one after the final item.
        if (position == 0) {
            return ContextCompat.getDrawable(context, R.drawable.divider_news_list_tran);
        }
        return ContextCompat.getDrawable(context, R.drawable.divider_news_list);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(context)
                .showLastDivider()
                .drawableProvider(this::getChannelDivider)
                .build();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Lets headers stay visible while the adapter shows its empty view, so the area selector
        // remains reachable with no news.
        adapter.setHeaderWithEmptyEnable(true);
        if (isSpecialLocalArea()) {
            addEerduosiHeader();
        } else {
            addLocalHeader();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Item style 108 is applied only when the adapter is a NewsListAdapter.
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).setItemStyle(108);
        }
    }


    public final void openLocationSelector(View view) {
        // The selector opens only after a channel list has loaded and a current channel is set;
        // both the current and the parent channel are passed as parcelables.
        if (channelList == null || channelList.size() == 0 || currentChannel == null) {
            return;
        }
        ARouter.getInstance().build("/main/selectLocationActivity")
                .withParcelable("current_channel", currentChannel)
                .withParcelable("channel", channelBean)
                .navigation();
    }
}
