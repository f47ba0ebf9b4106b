/*
 * Shows a header grid of common services above a list of service groups passed in as
 * "serviceList". initBundle reads the groups, then initData adds the header and fills both lists.
 * Once the "common_service_key" preference exists, the header comes from the local ServiceDao,
 * with saved entries no longer found in any group pruned. While the preference is absent, the
 * header is seeded from a remote channel list for tenant L1, or otherwise from the first service
 * of up to four leaf groups, and the seed is written to the DAO. The manage button opens
 * ServiceManageActivity for a result; a reported change reloads the header from the DAO for tenant
 * L1.
 */
package com.dravator.basic.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceListFirstAdapter;
import com.dravator.basic.main.adapter.ServiceSecondItemAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import api.NewsApiService;

import dao.ServiceDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import app.filepicker.NavigationHelper;

@Route(path = "/main/ServiceRecommendFragment")
public class ServiceRecommendFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> {
    /**
     * Replaced in initBundle by the argument list. initData checks it for null before building
     * anything.
     */
    public List<ServiceGroupBean> serviceGroups = new ArrayList<>();
    /**
     * Backing list for the header grid, shared by seeding, DAO loading, onActivityResult and
     * onServiceItemClick. Click positions are used as indexes into this list.
     */
    public final List<ServiceBean> services = new ArrayList<>();
    /**
     * Created once in initHeaderAndServices; loadRecommendServices, onActivityResult and the click
     * handler use it afterwards.
     */
    public ServiceSecondItemAdapter serviceAdapter;


    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // The main list adapter is cast to FlexibleDividerDecoration.SizeProvider in
        // getDividerItemDecoration, so it must implement that interface.
        return new ServiceListFirstAdapter(false);
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Refresh, load-more and dragging are all switched off, so the list shows only what the
        // arguments and the header sources provide.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
        refreshLayout.setDragRate(0f);
        if (serviceGroups != null) {
            // The header is set up before the groups are added, so the groups appear below it.
            initHeaderAndServices();
            addGroupsToAdapter();
        }
    }

    private void initHeaderAndServices() {
        // The header-count guard builds the header only once, but the service loading below runs
        // on every call.
        if (adapter.getHeaderLayoutCount() == 0) {
            View head = LayoutInflater.from(context).inflate(R.layout.item_service_head_view, null);
            if (serviceAdapter == null) {
                serviceAdapter = new ServiceSecondItemAdapter(false, true);
            }
            RecyclerView headerServices = head.findViewById(R.id.recyclerview_comment);
            // Four columns, vertical, not reversed.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            headerServices.setLayoutManager(gridLayoutManager);
            headerServices.setAdapter(serviceAdapter);
            // Nested scrolling is disabled so the outer list handles scrolling of the header grid.
            headerServices.setNestedScrollingEnabled(false);
            serviceAdapter.setOnItemClickListener(this::onServiceItemClick);
            head.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_shape_service_manage));
            ImageView ivManager = head.findViewById(R.id.iv_manager);
            ivManager.setVisibility(View.VISIBLE);
            ivManager.setOnClickListener(this::openServiceManage);
            adapter.addHeaderView(head);
        }
        ServiceDao serviceDao = AppDataBase.getInstance(context).serviceDao();
        if (!SpUtils.contains(context, "common_service_key")) {
            if (TenantUtils.isTenantL1()) {
                loadRecommendServices();
            } else {
                // Looks at the first four groups only, skips groups with children and takes the
                // first service of each remaining non-empty group, so at most four services
                // result. Example: groups [has children, leaf of 3, empty leaf, leaf of 1, leaf of
                // 5] yield services from indexes 1 and 3; index 4 is outside the first four.
                for (int i = 0; i < Math.min(serviceGroups.size(), 4); i++) {
                    ServiceGroupBean serviceGroupBean = serviceGroups.get(i);
                    if (serviceGroupBean.getIsHaveChild() == 1) {
                        continue;
                    }
                    if (serviceGroupBean.getServiceList() != null && !serviceGroupBean.getServiceList().isEmpty()) {
                        services.add(serviceGroups.get(i).getServiceList().get(0));
                    }
                }
                //立即存储
                List<ServiceData> serviceDataList = new ArrayList<>();
                for (ServiceBean serviceBean : services) {
                    // Each stored record keeps the bean's id alongside the whole bean.
                    ServiceData serviceData = new ServiceData();
                    serviceData.setId(serviceBean.getId());
                    serviceData.setServiceBean(serviceBean);
                    serviceDataList.add(serviceData);
                }
                serviceDao.insertAll(serviceDataList);
                serviceAdapter.setList(services);
            }
        } else {
            // Saved services keep the order the DAO returns. An entry whose id no longer appears
            // in any group is removed from both the loaded list and the DAO.
            List<ServiceData> serviceDataList = serviceDao.getAll();
            if (serviceDataList == null || serviceDataList.isEmpty()) {
                // An empty store leaves the header grid with no services.
                return;
            }
            Iterator<ServiceData> iterator = serviceDataList.iterator();
            while (iterator.hasNext()) {
                ServiceData serviceData = iterator.next();
                ServiceBean serviceBean = serviceData.getServiceBean();
                if (isNotInGroups(serviceBean)) {
                    iterator.remove();
                    serviceDao.delete(serviceBean.getId());
                } else {
                    services.add(serviceBean);
                }
            }
            serviceAdapter.setList(services);
        }
    }

    private void openServiceManage(View view) {
        Bundle bundle = new Bundle();
        // The cast holds because serviceGroups comes from getParcelableArrayList or the field's
        // ArrayList initialiser.
        bundle.putParcelableArrayList("serviceGroupList", (ArrayList<? extends Parcelable>) serviceGroups);
        ArrayList<ServiceBean> commonList = new ArrayList<>();
        // Sends the services the header currently shows, or an empty list when the header has
        // none.
        if (serviceAdapter != null && serviceAdapter.getItemCount() != 0) {
            commonList.addAll(serviceAdapter.getData());
        }
        bundle.putParcelableArrayList("homeService", commonList);
        // Request code 0; onActivityResult checks only the result code and the "isChange" extra.
        NavigationHelper.startActivityForResult(this, "/main/ServiceManageActivity", bundle, 0);
    }

    /**
     * Compares getId() values across every group's services and returns false at the first match.
     * With no groups, every service counts as missing, so every saved entry would be pruned.
     * Example: a saved id found in the second group returns false as soon as that group is
     * scanned.
     */
    public final boolean isNotInGroups(ServiceBean serviceBean) {
        if (serviceGroups == null || serviceGroups.isEmpty()) {
            return true;
        }
        for (ServiceGroupBean serviceGroupBean : serviceGroups) {
            List<ServiceBean> serviceBeans = serviceGroupBean.getServiceList();
            if (serviceBeans == null || serviceBeans.isEmpty()) {
                continue;
            }
            for (ServiceBean serviceBean1 : serviceBeans) {
                if (serviceBean.getId().equals(serviceBean1.getId())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Draws color_f5 dividers whose sizes come from the main adapter acting as a size
        // provider.
        return new HorizontalDividerItemDecoration.Builder(context)
            .drawable(R.color.color_f5)
            .sizeProvider((FlexibleDividerDecoration.SizeProvider) adapter)
            .build();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Runs before initData, so serviceGroups is already set when the header and list are
        // built.
        if (getArguments() != null) {
            serviceGroups = getArguments().getParcelableArrayList("serviceList");
        }
    }

    /**
     * ARouter returns the fragment instance for this route, with the groups under the
     * "serviceList" key read in initBundle.
     */
    public static ServiceRecommendFragment newInstance(ArrayList<ServiceGroupBean> serviceList) {
        return (ServiceRecommendFragment) ARouter.getInstance().build("/main/ServiceRecommendFragment")
            .withParcelableArrayList("serviceList", serviceList)
            .navigation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result with "isChange" true reloads the header, and only for tenant L1. That
        // reload takes every DAO entry without the pruning step used in initHeaderAndServices.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getBooleanExtra("isChange", false)) {
                if (TenantUtils.isTenantL1()) {
                    ServiceDao serviceDao = AppDataBase.getInstance(context).serviceDao();
                    if (serviceDao != null) {
                        // Cleared first so the DAO contents replace, rather than extend, what the
                        // header shows.
                        services.clear();
                        List<ServiceData> serviceList = serviceDao.getAll();
                        for (ServiceData serviceData : serviceList) {
                            services.add(serviceData.getServiceBean());
                        }
                        serviceAdapter.setList(services);
                    }
                }
            }
        }
        // The base class receives the result after the header has been refreshed.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds each group that has at least one service, one addData call per group, in argument
     * order. Groups with an empty or null service list are skipped.
     */
    public void addGroupsToAdapter() {
        for (ServiceGroupBean serviceGroup : serviceGroups) {
            List<ServiceBean> serviceBeans = serviceGroup.getServiceList();
            if (serviceBeans != null && !serviceBeans.isEmpty()) {
                adapter.addData(serviceGroup);
            }
        }
    }

    public final void loadRecommendServices() {
        // The channel code is formatted into the request path.
        String url = String.format("https://view.news.example/json/channel/%s/list.json", "lbfw");
        RetrofitManager.getInstance()
            .create(NewsApiService.class)
            .fetchUrl(url)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(new Function<ResponseBody, NewsContentResult>() {
                @Override
                public NewsContentResult apply(ResponseBody responseBody) throws Exception {
                    NewsContentResult newsContentResult = NewsItemParser.parseNewsContent(responseBody);
                    List<NewsItemBean> list = newsContentResult.getList();
                    if (list != null && !list.isEmpty()) {
                        Iterator<NewsItemBean> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            NewsItemBean newsItemBean = iterator.next();
                            if (newsItemBean.getContentType() != 21) {
                                iterator.remove();
                            }
                        }
                    }
                    return newsContentResult;
                }
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(context))
            .subscribe(new Observer<NewsContentResult>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(NewsContentResult newsContentResult) {
                    if (newsContentResult != null) {
                        List<NewsItemBean> newsItemBeans = newsContentResult.getList();
                        if (newsItemBeans != null) {
                            // Appends each non-null ServiceBean carried by the kept items to
                            // services. The whole list is then saved to the DAO, including any
                            // entries that were already in it, and shown in the header.
                            for (NewsItemBean newsItemBean : newsItemBeans) {
                                ServiceBean serviceBean = newsItemBean.getServiceBean();
                                if (serviceBean != null) {
                                    services.add(serviceBean);
                                }
                            }
                            List<ServiceData> serviceDataList = new ArrayList<>();
                            for (ServiceBean serviceBean : services) {
                                ServiceData serviceData = new ServiceData();
                                serviceData.setId(serviceBean.getId());
                                serviceData.setServiceBean(serviceBean);
                                serviceDataList.add(serviceData);
                            }
                            AppDataBase.getInstance(context).serviceDao().insertAll(serviceDataList);
                            serviceAdapter.setList(services);
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {

                }

                @Override
                public void onComplete() {
                }
            });
    }

    public final void onServiceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from services rather than the adapter passed in, so services must match the
        // header's displayed order.
        ServiceBean serviceBean = services.get(position);
        NavigationHelper.openServiceItem(context, serviceBean);
    }
}
