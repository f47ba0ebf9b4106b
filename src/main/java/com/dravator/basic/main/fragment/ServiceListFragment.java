package com.dravator.basic.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.ServiceRefreshEvent;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceContentPagerAdapter;
import com.dravator.basic.main.widget.MainChannelTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The service page: one tab a service group, each the group's services
 * (ServiceContentFragment); the title ("tabName") shows unless the page sits in the service
 * activity ("isDetaild").
 */
@Route(path = "/main/serviceListFragment")
public class ServiceListFragment extends BaseFragment implements ServiceListWrapper.View {

    public String tabName;
    public boolean isDetailed;

    public TextView titleView;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public EmptyLayout emptyView;
    public ServiceContentPagerAdapter pagerAdapter;

    public ServiceListWrapper.Presenter presenter;
    public final List<ServiceGroupBean> groups = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_list;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            tabName = bundle.getString("tabName");
            isDetailed = bundle.getBoolean("isDetaild", false);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleView = findViewById(R.id.tv_title);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.view_pager);
        emptyView = findViewById(R.id.empty_view);
        titleView.setText(tabName);
        titleView.setVisibility(isDetailed ? View.GONE : View.VISIBLE);
        pagerAdapter = new ServiceContentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        emptyView.setOnLayoutClickListener(v -> requestServices());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        requestServices();
    }

    public void requestServices() {
        if (presenter == null) {
            presenter = new ServiceListPresenter(context, this);
        }
        emptyView.setErrorType(2);
        presenter.requestServiceListResult(new ServiceParams());
    }

    /**
     * A retry on the first level of a group asks for the whole list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceRefresh(ServiceRefreshEvent event) {
        requestServices();
    }

    @Override
    public void handleServiceListResult(AppServiceResult result) {
        groups.clear();
        if (result != null && result.getList() != null) {
            groups.addAll(result.getList());
        }
        if (groups.isEmpty()) {
            emptyView.setErrorType(9);
            return;
        }
        emptyView.setErrorType(4);
        ArrayList<ServiceGroupBean> all = new ArrayList<>(groups);
        List<Fragment> fragments = new ArrayList<>();
        for (ServiceGroupBean group : groups) {
            fragments.add(ServiceContentFragment.newInstance(group, all, 1));
        }
        pagerAdapter.setFragments(fragments);
        setupNavigator();
        magicIndicator.setVisibility(groups.size() > 1 ? View.VISIBLE : View.GONE);
    }

    public void setupNavigator() {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return groups.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MainChannelTitleView titleView = new MainChannelTitleView(context);
                titleView.setText(groups.get(index).getGroupname());
                titleView.setNormalColor(getResources().getColor(R.color.black_40));
                titleView.setSelectedColor(AppThemeInstance.getInstance().getThemeColor2());
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dpToPx(16f));
                indicator.setLineHeight(DensityUtils.dpToPx(3f));
                indicator.setColors(AppThemeInstance.getInstance().getThemeColor2());
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void handleError(boolean isHidden, String requestTag, int code, String msg) {
        if (groups.isEmpty()) {
            emptyView.setErrorType(1);
        } else {
            ToastUtils2.show(msg);
        }
    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
