/*
 * Shows the service groups as tabs of a view pager, one content page per group. initBundle reads
 * the title and the "isDetaild" flag, and initWidget binds the views and attaches the pager
 * adapter. initData then calls requestServices, which creates the presenter if needed and asks for
 * the list. Answers return through the View callbacks handleServiceListResult and handleError. The
 * groups list is the shared state: each answer replaces it, and its emptiness decides how an error
 * is shown. A ServiceRefreshEvent or a tap on the empty layout runs the same request again, and
 * onDestroy releases the presenter.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.widget.indicator.PagerTabs;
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

    /**
     * Read from the "tabName" argument and written into the title view; it stays null when no
     * arguments were given.
     */
    public String tabName;
    /**
     * True hides the title view with GONE, so the title takes no room inside the service activity.
     */
    public boolean isDetailed;

    public TextView titleView;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public EmptyLayout emptyView;
    public ServiceContentPagerAdapter pagerAdapter;

    /**
     * Either set through setPresenter or created on first use in requestServices; onDestroy
     * destroys it and clears it.
     */
    public ServiceListWrapper.Presenter presenter;
    /**
     * Final and only cleared and refilled, so the tabs, pages and setupNavigator all read the same
     * list; page i and tab i both come from groups.get(i).
     */
    public final List<ServiceGroupBean> groups = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_list;
    }

    @Override
    public boolean isEventBus() {
        // Returns true; onServiceRefresh is an EventBus subscriber and only receives events while
        // the fragment is registered.
        return true;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Without arguments the defaults stay: tabName null and isDetailed false.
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
        // The child fragment manager makes each group's page a child of this fragment and ties it
        // to this fragment's lifecycle.
        pagerAdapter = new ServiceContentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        emptyView.setOnLayoutClickListener(v -> requestServices());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // requestServices uses emptyView, so it needs initWidget to have bound the views first.
        requestServices();
    }

    public void requestServices() {
        // The presenter is reused by later retries and refresh events, so only one exists until
        // onDestroy.
        if (presenter == null) {
            presenter = new ServiceListPresenter(context, this);
        }
        // Error type 2 is shown while the request runs; the answer replaces it with 9, 4 or 1.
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
        // A null result or a null list leaves groups empty, and that takes the same path as an
        // empty list.
        groups.clear();
        if (result != null && result.getList() != null) {
            groups.addAll(result.getList());
        }
        if (groups.isEmpty()) {
            // Returns before the pager and tabs are touched.
            emptyView.setErrorType(9);
            return;
        }
        emptyView.setErrorType(4);
        // Each page gets its own group plus a copy of every group; the third argument, 1, is
        // passed as is.
        ArrayList<ServiceGroupBean> all = new ArrayList<>(groups);
        List<Fragment> fragments = new ArrayList<>();
        for (ServiceGroupBean group : groups) {
            fragments.add(ServiceContentFragment.newInstance(group, all, 1));
        }
        pagerAdapter.setFragments(fragments);
        setupNavigator();
        // With one group the tab strip is hidden; for example, 1 group gives GONE and 3 groups
        // give VISIBLE.
        magicIndicator.setVisibility(groups.size() > 1 ? View.VISIBLE : View.GONE);
    }

    public void setupNavigator() {
        List<String> names = new ArrayList<>();
        for (ServiceGroupBean group : groups) {
            names.add(group.getGroupname());
        }
        // Must run after setFragments, so that the titles bound here match the pages in group
        // order.
        PagerTabs.bindTitles(magicIndicator, viewPager, names, false, R.color.black_40, MainChannelTitleView::new);
    }

    @Override
    public void handleError(boolean isHidden, String requestTag, int code, String msg) {
        // With nothing loaded yet, type 1 leaves the empty layout tappable for a retry. Otherwise
        // the pages already shown stay and only a toast shows msg; for example, a failed refresh
        // after a good load keeps the tabs.
        if (groups.isEmpty()) {
            emptyView.setErrorType(1);
        } else {
            emptyView.setErrorType(4);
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
        // The presenter is cleared after destroy, so a later requestServices builds a new one.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
