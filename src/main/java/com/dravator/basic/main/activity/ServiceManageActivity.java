/*
 * Lets the user reorder and remove the home services, which are shown as a draggable grid header
 * above a list of service groups, and writes the result to the local database on save. initParams
 * takes both lists from the bundle. initData drops groups that have no services, hands the rest to
 * the first-level adapter and adds the header once. createHeaderView falls back to the stored
 * services when no home list was passed, binds that list to serviceSecondAdapter in a four-column
 * grid, and attaches an ItemTouchHelper that reorders the same list. onSaveClick replaces every
 * stored row with the current list in its order and returns RESULT_OK, while cancel only finishes.
 */
package com.dravator.basic.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.base.BaseRecyclerViewActivity;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.utils.TenantUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceListFirstAdapter;
import com.dravator.basic.main.adapter.ServiceSecondItemAdapter;
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import dao.ServiceDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/main/ServiceManageActivity")
public class ServiceManageActivity extends BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding> {
    /**
     * Caller-supplied groups. initData removes in place each group whose service list is null or
     * empty before it shows them.
     */
    public List<ServiceGroupBean> serviceGroupList = new ArrayList<>();
    /**
     * Working list of home services. The drag callback, the header click handler and save all act
     * on this one list, so its order is the order that gets saved.
     */
    public List<ServiceBean> homeServiceList = new ArrayList<>();
    /**
     * Created in createHeaderView. upDataHeaderAdapter and onHeaderItemClick dereference it, so
     * they depend on the header having been built.
     */
    public ServiceSecondItemAdapter serviceSecondAdapter;
    @Override
    public boolean initParams(Bundle parms) {
        if (parms != null) {
            // getParcelableArrayList returns null when a key is absent, which replaces the empty
            // default lists. initData and createHeaderView check for that null.
            serviceGroupList = parms.getParcelableArrayList("serviceGroupList");
            homeServiceList = parms.getParcelableArrayList("homeService");
        }
        return super.initParams(parms);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setLeftBtnOnlyText(R.string.cancel);
        titleBar.setLeftBtnTextColor(R.color.alpha_60_black);
        titleBar.setLeftBtnOnClickListen(this::onCancelClick);
        titleBar.setRightBtnOnlyText(R.string.string_save);
        titleBar.setRightBtnOnClickListen(this::onSaveClick);
        int blue = ContextCompat.getColor(this, R.color.lj_blue);
        titleBar.setRightBtnTextColor(blue);
        titleBar.setTitle(R.string.moreApp);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        floatWindowView.setBackgroundColor(ContextCompat.getColor(this, R.color.login_register_bg));
        // With a drag rate of 0 the refresh layout does not move on pull, on top of refresh and
        // load-more being off.
        refreshLayout.setDragRate(0.0F);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
       // The adapter is cast to the divider's FlexibleDividerDecoration.SizeProvider type, so the first-level
       // adapter must implement it.
       return new HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.color.color_f5)
                .sizeProvider((FlexibleDividerDecoration.SizeProvider) adapter)
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // Built lazily and reused. getDividerItemDecoration casts this same instance to a
        // SizeProvider.
        if (adapter == null) {
            adapter = new ServiceListFirstAdapter(true);
        }
        return adapter;
    }

    /**
     * Returns the live list itself rather than a snapshot.
     */
    public List<ServiceBean> getHeaderData() {
        return homeServiceList;
    }

    public final View createHeaderView() {
        ServiceDao serviceDao = AppDataBase.getInstance(this).serviceDao();
        // The stored services are read only when no non-empty list was passed in, so a list from
        // the caller wins over the database.
        if (homeServiceList == null || homeServiceList.isEmpty()) {
            if (homeServiceList == null) {
                homeServiceList = new ArrayList<>();
            }
            // Each stored row yields its ServiceBean through getBean, in the order getAll returns
            // them.
            List<ServiceData> commonList = serviceDao.getAll();
            for (ServiceData serviceData : commonList) {
                homeServiceList.add(serviceData.getBean());
            }
        }
        View header = LayoutInflater.from(this)
                .inflate(R.layout.item_service_head_view, null);

        serviceSecondAdapter = new ServiceSecondItemAdapter(true,true);
        serviceSecondAdapter.setOnItemClickListener((itemAdapter, view, position) -> onHeaderItemClick(itemAdapter, view, position));
        // Only dragging is enabled; the swipe flags are 0. Grid-style layout managers get all four
        // directions because items move across columns, and any other manager gets up and down
        // only. This header uses a GridLayoutManager, so it takes the four-way branch.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int dragFlags = 0;
                if (layoutManager instanceof FlexboxLayoutManager || layoutManager instanceof GridLayoutManager
                        || layoutManager instanceof StaggeredGridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                return makeMovementFlags(dragFlags, 0);
            }

            // Never reached, because the zero swipe flags turn swiping off.
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // The entry is moved in the list before notifying, so the saved order follows the
                // drag. Example: dragging 0 to 2 in [A,B,C,D] removes A to give [B,C,D], then
                // inserts it at 2 to give [B,C,A,D].
                int fromPositon = viewHolder.getAdapterPosition();
                int toPositon = target.getAdapterPosition();
                ServiceBean form = homeServiceList.get(fromPositon);
                homeServiceList.remove(fromPositon);
                homeServiceList.add(toPositon, form);
                serviceSecondAdapter.notifyItemMoved(fromPositon, toPositon);
                return true;
            }
        };

        RecyclerView recyclerView = (RecyclerView) header.findViewById(R.id.recyclerview_comment);
        // Four fixed columns. Nested scrolling is switched off below so the grid scrolls with the
        // outer list and not on its own.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(serviceSecondAdapter);
        // Pushes homeServiceList into the adapter only after the adapter is attached.
        upDataHeaderAdapter();
        recyclerView.setNestedScrollingEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
        TextView tvTitle = header.findViewById(R.id.tv_service_group);
        String title = getString(TenantUtils.useHomeServiceTitle() ? R.string.string_home_service : R.string.commonServices);
        tvTitle.setText(title);
        TextView tvManager = header.findViewById(R.id.tv_manager);
        tvManager.setVisibility(View.VISIBLE);
        // Fixed hint text set in code, not from resources.
        tvManager.setText("按住拖动调整顺序");
        tvManager.setTextColor(ContextCompat.getColor(this,R.color.percent40translucentBlack));
        tvManager.setTextSize(12);
        header.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f5));
        return header;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Iterator<ServiceGroupBean> iterator;
        ServiceGroupBean item;
        // With a null group list, neither the group list nor the header gets set up.
        if (serviceGroupList == null) {
            return;
        }
        iterator = serviceGroupList.iterator();
        // Uses iterator.remove so entries can be deleted during the loop. Example: groups [A(3
        // services), B(empty), C(null)] leave [A].
        while (iterator.hasNext()) {
            item = iterator.next();
            if (item.getServiceList() != null && !item.getServiceList().isEmpty()) {
                continue;
            }
            iterator.remove();
        }
        adapter.setList(serviceGroupList);
        // createHeaderView runs only while adapter.getHeaderLayout() returns null.
        if (adapter.getHeaderLayout() != null) {
            return;
        }
        // A second call finds the header already present, so only one header is ever added.
        adapter.addHeaderView(createHeaderView());
    }

    /** Removes the tapped home service from the header and refreshes the group list. */
    public final void onHeaderItemClick(BaseQuickAdapter itemAdapter, View view, int position) {
        // The position comes from the header adapter. The entry is then taken out of the shared
        // list, the header is re-sent the full list, and the group list is set again so its rows
        // rebind.
        serviceSecondAdapter.notifyItemRemoved(position);
        homeServiceList.remove(position);
        upDataHeaderAdapter();
        adapter.setList(serviceGroupList);
    }

    /**
     * Swaps the reference that drag, click and save use. The header adapter keeps its old contents
     * until upDataHeaderAdapter runs.
     */
    public void setHeaderData(List<ServiceBean> homeService) {
        this.homeServiceList = homeService;

    }

    public void upDataHeaderAdapter() {
        serviceSecondAdapter.setList(homeServiceList);
    }

    /**
     * Finishes without calling setResult.
     */
    private void onCancelClick(View view) {
        Intent intent1 = new Intent();
        intent1.putExtra("isChange", false);
        finish();
    }

    private void onSaveClick(View view) {
        // Save replaces everything: deleteAll and then insertAll of the current list, each row
        // keyed by the bean's id. An empty list leaves the table empty.
        ServiceDao serviceDao = AppDataBase.getInstance(this).serviceDao();
        serviceDao.deleteAll();
        List<ServiceData> serviceDataList = new ArrayList<>();
        for (ServiceBean serviceBean : homeServiceList) {
            ServiceData serviceData = new ServiceData();
            serviceData.setId(serviceBean.getId());
            serviceData.setBean(serviceBean);
            serviceDataList.add(serviceData);
        }
        serviceDao.insertAll(serviceDataList);
        // Preference flag set to true after each save.
        SpUtils.put(context, "common_service_key", true);
        Intent intent = new Intent();
        // The caller receives RESULT_OK with isChange true only from this path.
        intent.putExtra("isChange", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
