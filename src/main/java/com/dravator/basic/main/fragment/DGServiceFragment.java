/*
 * Shows the service page: server service groups in a vertical list, a recently used group at the
 * top built from the local database, and a horizontal row of home services. initData starts
 * loadAppServices, whose result goes to applyServiceGroups; it fills allServices and then calls
 * loadRecentlyUsed and loadHomeServices. Both treat allServices as the set of valid services and
 * delete local rows missing from it, so they run only while allServices is non-empty, and again on
 * each resume. Edits return through onActivityResult from the service manage screen, and page
 * visibility is reported to AppStatisticUtils on resume and pause.
 */
package com.dravator.basic.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.RecentlyUsedServiceData;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.events.BackHomeEvent;
import com.dravator.basic.dao.model.events.CommonServiceUpdateEvent;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.utils.NewsItemParser;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.adapter.HomeServiceListAdapter;
import com.dravator.basic.main.adapter.ServiceListFirstAdapter;
import com.dravator.basic.main.databinding.FragmentDgServiceBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import api.NewsApiService;
import api.ConfigApiService;

import io.reactivex.functions.Function;

import app.filepicker.StatusBarUtils;
import app.filepicker.NavigationHelper;

import dao.ServiceDao;
import dao.RecentlyUsedServiceDao;

@Route(path = "/main/DGServiceFragment")
public class DGServiceFragment extends BaseRecyclerViewFragment<FragmentDgServiceBinding> {


    /**
     * The last group list from the server, passed unchanged to the edit screen. It is null until a
     * successful response with a list arrives.
     */
    public List<ServiceGroupBean> serviceGroups;
    /**
     * The recently used group shown at adapter position 0, or null while none has been added.
     * onResumeLoaded updates it in place instead of inserting a second one.
     */
    public ServiceGroupBean recentlyUsedGroup;
    /**
     * Adapter for the horizontal home-service row. It is filled from ServiceDao, or from the
     * fetched channel JSON when the table is empty.
     */
    public HomeServiceListAdapter homeAdapter;
    /**
     * Every service across all groups, flattened into one list. It is the membership test that
     * decides which local rows are kept or deleted, and it is handed to the search screen;
     * contains() relies on ServiceBean's equals.
     */
    public final ArrayList<ServiceBean> allServices = new ArrayList<>();

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Transparent dividers of dimen8 size act as spacing, and they are drawn before the first
        // group and after the last one as well.
        return new HorizontalDividerItemDecoration.Builder(context)
                .drawable(R.color.trans).showFirstDivider().showLastDivider()
                .sizeResId(R.dimen.dimen8).build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // Group rows are drawn by ServiceListFirstAdapter, which is built with the tenant's area
        // code.
        return new ServiceListFirstAdapter(false, TenantUtils.getAreaCode());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Sets the empty view to state 2 while the service list loads; loadAppServices later
        // switches it to 4 or 5.
        viewBinding.emptyView.setErrorType(2);
        loadAppServices();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Hides the shared title bar and pads the container by the status bar height, so the
        // content starts below the status bar.
        titleBar.setVisibility(View.GONE);
        viewBinding.rlContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
        viewBinding.tvSearch.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // allServices is read when the click happens, so the search screen gets whatever has
            // loaded by then, possibly an empty list.
            bundle.putParcelableArrayList("KEY_DATA", allServices);
            NavigationHelper.startActivity("/main/DGServiceSearchActivity", bundle);
        });
        viewBinding.tvEditService.setOnClickListener(this::editServices);
        viewBinding.tvBackHome.setOnClickListener(this::onBackHomeClicked);

        homeAdapter = new HomeServiceListAdapter();
        viewBinding.rvHomeService.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        viewBinding.rvHomeService.setAdapter(homeAdapter);
    }


    /**
     * Opens the service manage screen with request code 0, passing the server groups and the
     * services currently in the home row. onActivityResult reads the outcome.
     */
    private void editServices(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("serviceGroupList", (ArrayList<? extends Parcelable>) serviceGroups);
        ArrayList<ServiceBean> homeService = new ArrayList<>();
        if (homeAdapter != null && homeAdapter.getItemCount() != 0) {
            for (ServiceData serviceData : homeAdapter.getData()) {
                homeService.add(serviceData.getServiceBean());
            }
        }
        bundle.putParcelableArrayList("homeService", homeService);
        NavigationHelper.startActivityForResult(DGServiceFragment.this, "/main/ServiceManageActivity", bundle, 0);
    }

    private void onBackHomeClicked(View view) {
        if (getActivity() != null) {
            // Inside MainActivity the button posts BackHomeEvent on EventBus for subscribers to
            // handle; in any other host activity it finishes that activity.
            if (getActivity() instanceof MainActivity) {
                EventBus.getDefault().post(new BackHomeEvent());
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode isn't checked. Any OK result with "isChange" true reloads the home row from
        // ServiceDao and posts CommonServiceUpdateEvent, so other subscribers can refresh their
        // copies.
        if (resultCode == Activity.RESULT_OK && data != null) {
            final boolean flag = data.getBooleanExtra("isChange", false);
            if (flag) {
                ServiceDao homeItemDao = AppDataBase.getInstance(context).serviceDao();
                List<ServiceData> list = homeItemDao.getAll();
                homeAdapter.setList(list);
                EventBus.getDefault().post(new CommonServiceUpdateEvent());
            }
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Marks the service page visible for statistics; onPauseLoaded clears the flag again.
        resumeStatistics();
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        pauseStatistics();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        resumeStatistics();
        // Once the service list has loaded, both rows are rebuilt on every resume, so database
        // changes made while the page was paused show up.
        if (allServices.isEmpty()) {
            return;
        }
        loadHomeServices();

        List<ServiceBean> list = loadRecentlyUsed();
        if (list != null && list.size() > 0) {
            // Updating in place keeps exactly one recently used group at position 0. The first
            // time, the group is inserted ahead of the server groups.
            if (recentlyUsedGroup != null) {
                recentlyUsedGroup.setServiceList(list);
                adapter.notifyItemChanged(0);
            } else {
                recentlyUsedGroup = new ServiceGroupBean();
                recentlyUsedGroup.setGroupname(getString(R.string.recently_used));
                recentlyUsedGroup.setServiceList(list);
                adapter.addData(0, recentlyUsedGroup);
            }
        }
    }

    /**
     * Returns up to 8 recently used services, last stored row first, or null when the table is
     * empty. Rows whose service isn't in allServices are deleted from the table by bean id. The
     * result can be an empty list when every row was stale, so callers check its size.
     */
    public final List<ServiceBean> loadRecentlyUsed() {
        RecentlyUsedServiceDao recentlyUsedServiceDao = AppDataBase.getInstance(context).recentlyUsedServiceDao();
        if (!recentlyUsedServiceDao.getAll().isEmpty()) {
            List<RecentlyUsedServiceData> recentlyUsedServiceDataList = recentlyUsedServiceDao.getAll();
            List<ServiceBean> serviceBeans = new ArrayList<>();
            for (RecentlyUsedServiceData item : recentlyUsedServiceDataList) {
                ServiceBean bean = item.getServiceBean();
                if (allServices.contains(bean)) {
                    serviceBeans.add(bean);
                } else {
                    recentlyUsedServiceDao.delete(bean.getId());
                }
            }
            // Reversing the DAO order puts the last row returned first. Example: 10 valid rows
            // r1..r10 become r10..r1, and subList then keeps r10..r3.
            Collections.reverse(serviceBeans);
            int count = 8;
            if (serviceBeans.size() > count) {
                // subList returns a view backed by serviceBeans, not a copy.
                return serviceBeans.subList(0, count);
            }
            return serviceBeans;
        } else {
            return null;
        }
    }

    /**
     * Deletes ServiceDao rows whose service is no longer in allServices, then fills the home row
     * from the table. If no rows remain, it fetches the "service" channel JSON instead and shows
     * the services embedded in its items.
     */
    public final void loadHomeServices() {
        ServiceDao homeItemDao = AppDataBase.getInstance(context).serviceDao();
        List<ServiceData> list = homeItemDao.getAll();
        for (ServiceData serviceData : list) {
            if (!allServices.contains(serviceData.getServiceBean())) {
                homeItemDao.delete(serviceData.getId());
            }
        }
        // The table is queried again after the deletes, so the count reflects the pruned table.
        if (homeItemDao.getAll().size() == 0) {
            String channelServiceUrl = String.format("https://view.portal.example/json/channel/%s/list.json", "service");
            RetrofitManager.getInstance().create(NewsApiService.class)
                    .getJson(channelServiceUrl)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(new Function<ResponseBody, NewsContentResult>() {
                        @Override
                        public NewsContentResult apply(ResponseBody responseBody) throws Exception {
                            // Runs on the io scheduler. It parses the response body and trims the
                            // item list in place before the result reaches the main thread.
                            NewsContentResult newsContentResult = NewsItemParser.parseNewsContent(responseBody);
                            List<NewsItemBean> list = newsContentResult.getList();
                            if (list != null && !list.isEmpty()) {
                                Iterator<NewsItemBean> iterator = list.iterator();
                                //没有 content_type=21 的数据过滤掉
                                while (iterator.hasNext()) {
                                    if (iterator.next().getContentType() != 21) {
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
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(NewsContentResult result) {
                            if (result != null) {
                                List<NewsItemBean> list = result.getList();
                                List<ServiceData> serviceDataList = new ArrayList<>();
                                if (list != null) {
                                    for (NewsItemBean newsItemBean : list) {
                                        // Items without a service bean are skipped, and each kept
                                        // service becomes a ServiceData whose id is the service
                                        // id. The list is shown but not written to ServiceDao
                                        // here, so a later call with an empty table fetches again.
                                        ServiceBean serviceBean = newsItemBean.getServiceBean();
                                        if (serviceBean != null) {
                                            ServiceData serviceData = new ServiceData();
                                            serviceData.setId(serviceBean.getId());
                                            serviceData.setServiceBean(serviceBean);
                                            serviceDataList.add(serviceData);
                                        }

                                    }
                                    homeAdapter.setList(serviceDataList);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            homeAdapter.setList(homeItemDao.getAll());
        }
    }

    public final void loadAppServices() {
        // Requests the service groups with the non-null fields of a fresh ServiceParams, and
        // handles the response on the main thread.
        RetrofitManager.getInstance().create(ConfigApiService.class)
                .getAppServiceList(new ServiceParams().getMapNotNull())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(context))
                .subscribe(new Observer<AppServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppServiceResult result) {
                        // Any response first sets state 4. A null or unsuccessful result then sets
                        // state 5, as a network error does. A successful result with a null list
                        // leaves state 4 and adds no groups.
                        viewBinding.emptyView.setErrorType(4);
                        if (result != null && result.isSuccess()) {
                            serviceGroups = result.getList();
                            if (serviceGroups != null) {
                                applyServiceGroups(serviceGroups);
                            }
                        } else {
                            viewBinding.emptyView.setErrorType(5);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewBinding.emptyView.setErrorType(5);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Clears allServices and rebuilds it from the groups that have at least one service; only
     * those groups are added to the adapter, in server order. The recently used group and the home
     * row are built only when allServices is non-empty, because otherwise both loaders would treat
     * every stored row as stale and delete it.
     */
    public void applyServiceGroups(List<ServiceGroupBean> list) {
        allServices.clear();
        for (ServiceGroupBean group : list) {
            List<ServiceBean> serviceList = group.getServiceList();
            if (serviceList != null && !serviceList.isEmpty()) {
                allServices.addAll(serviceList);
                adapter.addData(group);
            }
        }
        if (!allServices.isEmpty()) {
            List<ServiceBean> list1 = loadRecentlyUsed();
            if (list1 != null && list1.size() > 0) {
                recentlyUsedGroup = new ServiceGroupBean();
                recentlyUsedGroup.setGroupname(getString(R.string.recently_used));
                recentlyUsedGroup.setServiceList(list1);
                // Inserted at 0 so it sits above the server groups.
                adapter.addData(0, recentlyUsedGroup);
            }
            loadHomeServices();
        }
    }

    /**
     * Called from onPauseLoaded. resumeStatistics is called from both onLazyLoadResume and
     * onResumeLoaded.
     */
    private void pauseStatistics() {
        AppStatisticUtils.getInstance().setServicePageVisible(false);
    }

    private void resumeStatistics() {
        AppStatisticUtils.getInstance().setServicePageVisible(true);
    }

}
