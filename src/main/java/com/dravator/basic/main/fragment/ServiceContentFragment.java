/*
 * Lists service groups for one level of a service tree, taken either from groups passed in the
 * arguments or from ServiceListPresenter. loadData reads the arguments and calls getData, which
 * picks the source. With no "serviceGroupBean" it shows the passed "serviceList"; a group whose
 * getIsHaveChild is 0 is requested as a flat service list and wrapped into one group; any other
 * group is requested as child groups by parent id. The handle callbacks drop O2O client services
 * before replacing the adapter contents. At root level, refresh and retry only post
 * ServiceRefreshEvent.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseAbsFragment;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.ServiceRefreshEvent;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceListAdapter;
import com.dravator.client.ClientUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/ServiceContentFragment")
public class ServiceContentFragment extends BaseLRecyclerViewFragment implements ServiceListWrapper.View {

    /**
     * Each request param object is created once and then reused; only its id changes between
     * calls.
     */
    public ServiceParams serviceParams;
    public ServiceNoChildParams noChildParams;
    public ServiceListWrapper.Presenter presenter;
    public ServiceGroupBean serviceGroup;
    /**
     * Defaults to 1 when the argument is missing. A value of 1 hands refresh and retry over to
     * ServiceRefreshEvent subscribers; any other value reloads inside this fragment.
     */
    public int rootLevel;
    /**
     * Overwritten from the "serviceList" argument in loadData whenever arguments exist.
     */
    public List<ServiceGroupBean> serviceGroups = new ArrayList<>();
    /**
     * Holds the single wrapper group built from a no-child result. It is cleared before each fill
     * so repeated refreshes do not stack groups.
     */
    public List<ServiceGroupBean> groupedServices = new ArrayList<>();

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void loadData() {
        // The presenter is created lazily, so one already supplied through setPresenter is kept.
        if (null == presenter) {
            presenter = new ServiceListPresenter(getContext(), this);
        }
        if (null != getArguments()) {
            serviceGroup = getArguments().getParcelable("serviceGroupBean");
            serviceGroups = getArguments().getParcelableArrayList("serviceList");
            rootLevel = getArguments().getInt("rootLevel", 1);
        }
        // Tapping the empty layout retries through onRetryClick, which follows the same root-level
        // rule as onRefresh.
        emptyLayout.setOnClickListener(this::onRetryClick);
        addDividerDecoration();
        getData();
    }

    @Override
    public void loadMore() {
        //ignore
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        if (adapter == null) {
            adapter = new ServiceListAdapter(hostActivity);
        }
        return adapter;
    }

    @Override
    public void itemClick(int position, Object item, View view) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleServiceListResult(AppServiceResult result) {
        // State 4 is set first and is replaced by state 9 only when the list ends up with no
        // items.
        emptyLayout.setErrorType(4);
        recyclerView.refreshComplete(pageSize2);
        List<ServiceGroupBean> serviceGroupBeans = new ArrayList<>();
        if (null != result) {
            serviceGroupBeans = result.getList();
            if (serviceGroupBeans != null && serviceGroupBeans.size() > 0) {
                // Walks with an iterator so groups can be removed during the loop. The emptiness
                // check runs after the O2O filter, so a group emptied by that filter is dropped
                // too. Example: groups holding 3, 0 and 1 services, where the single service is an
                // O2O link, leave only the first group.
                Iterator<ServiceGroupBean> iterator = serviceGroupBeans.iterator();
                while (iterator.hasNext()) {
                    ServiceGroupBean groupBean = iterator.next();
                    filterO2oServices(groupBean.getServiceList());
                    List<ServiceBean> list = groupBean.getServiceList();
                    if (list == null || list.size() == 0) {
                        iterator.remove();
                    }
                }
            }
        }
        // The whole list arrives in one response, so setNoMore(true) follows at once and loadMore
        // stays empty.
        adapter.replaceList(true, serviceGroupBeans);
        recyclerView.setNoMore(true);
        if (0 == adapter.getItemCount()) {
            emptyLayout.setErrorType(9);
        }
    }

    @Override
    public void handleServiceListResultJson(AppServiceResult result) {

    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult result) {
        emptyLayout.setErrorType(4);
        recyclerView.refreshComplete(pageSize2);
        // A non-empty list is wrapped in one ServiceGroupBean that has only its service list set.
        // An empty response leaves the current rows in place: it shows state 9 only when nothing
        // is displayed yet, and on the first page it just marks loading finished.
        if (result.getList().size() > 0) {
            groupedServices.clear();
            filterO2oServices(result.getList());
            ServiceGroupBean groupBean = new ServiceGroupBean();
            groupBean.setServiceList(result.getList());
            groupedServices.add(groupBean);
            adapter.replaceList(true, groupedServices);
            recyclerView.setNoMore(true);
        } else if (0 == adapter.getItemCount()) {
            emptyLayout.setErrorType(9);
        } else if (pageIndex == 1) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void handleError(boolean isHidden, String requestTag, int code, String msg) {
        // Resets the empty layout and shows the server message as a toast; rows already in the
        // adapter stay.
        emptyLayout.setErrorType(4);
        ToastUtils2.show(msg);
    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            // The presenter is destroyed and then cleared, so a later loadData would build a new
            // one.
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * The adapter's edit mode is false only for a flat no-child service list. It is true for child
     * groups and for groups passed in the arguments.
     */
    private void getData() {
        if (null != serviceGroup) {
            if (0 == serviceGroup.getIsHaveChild()) {
                if (noChildParams == null) {
                    noChildParams = new ServiceNoChildParams();
                }
                noChildParams.setGroupId(serviceGroup.getId());
                presenter.requestServiceNoChildResult(noChildParams);
                ((ServiceListAdapter) adapter).setEditMode(false);
            } else {
                if (serviceParams == null) {
                    serviceParams = new ServiceParams();
                }
                serviceParams.setPid(serviceGroup.getId());
                presenter.requestServiceListResult(serviceParams);
                ((ServiceListAdapter) adapter).setEditMode(true);
            }
        } else {
            ((ServiceListAdapter) adapter).setEditMode(true);
            showServiceGroups(serviceGroups);
        }
    }


    @Override
    public void onRefresh() {
        // A non-root refresh resets pageIndex to 1 and reopens load-more before reloading, so the
        // page check in handleServiceNoChildResult sees the first page.
        if (1 == rootLevel) {
            EventBus.getDefault().post(new ServiceRefreshEvent());
        } else {
            pageIndex = 1;
            recyclerView.setNoMore(false);
            getData();
        }
    }

    /**
     * Builds the fragment through ARouter with the three argument keys that loadData reads. For a
     * fragment route, navigation() returns the instance, which is cast here.
     */
    public static BaseAbsFragment newInstance(ServiceGroupBean serviceGroupBean, ArrayList<ServiceGroupBean> list, int rootLevel) {
        return (BaseAbsFragment) ARouter.getInstance().build("/main/ServiceContentFragment")
                .withParcelable("serviceGroupBean", serviceGroupBean)
                .withParcelableArrayList("serviceList", list)
                .withInt("rootLevel", rootLevel)
                .navigation();
    }

    /**
     * 添加分割线
     */
    public final void addDividerDecoration() {
        // Removes whatever decoration sits at index 0 before adding the dp_4 divider, so repeated
        // loadData calls swap the divider rather than adding more.
        recyclerView.removeItemDecorationAt(0);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(context)
                .setHeight(R.dimen.dp_4)
                .setColorResource(R.color.color_bg_f2_141415)
                .build());
    }

    /**
     * Changes the given list in place, so the group's own service list shrinks. Nothing is removed
     * unless isInOpenMarket returns true. Even then, only entries of type 1 whose url ClientUtils
     * recognises as an O2O client url are dropped.
     */
    public final void filterO2oServices(List<ServiceBean> serviceBeans) {
        if (serviceBeans == null || serviceBeans.isEmpty()) {
            return;
        }
        if (!AppThemeInstance.getInstance().isInOpenMarket(hostActivity)) {
            return;
        }
        Iterator<ServiceBean> o2oIterator = serviceBeans.iterator();
        while (o2oIterator.hasNext()) {
            ServiceBean service = o2oIterator.next();
            if (service.getType() == 1 && ClientUtils.isClientO2OUrl(service.getUrl())) {
                o2oIterator.remove();
            }
        }
    }

    /**
     * Same flow as handleServiceListResult but for groups taken from the arguments. Groups left
     * empty after filtering are kept here rather than removed.
     */
    public final void showServiceGroups(List<ServiceGroupBean> list) {
        emptyLayout.setErrorType(4);
        recyclerView.refreshComplete(pageSize2);
        for (ServiceGroupBean serviceGroup : list) {
            filterO2oServices(serviceGroup.getServiceList());
        }
        adapter.replaceList(true, list);
        recyclerView.setNoMore(true);
        if (0 == adapter.getItemCount()) {
            emptyLayout.setErrorType(9);
        }
    }

    /**
     * Unlike onRefresh, a non-root retry reloads without resetting pageIndex or the no-more flag.
     */
    public final void onRetryClick(View v) {
        if (1 == rootLevel) {
            EventBus.getDefault().post(new ServiceRefreshEvent());
        } else {
            getData();
        }
    }
}
