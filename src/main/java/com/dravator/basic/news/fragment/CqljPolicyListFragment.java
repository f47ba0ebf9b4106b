/*
 * Pages through policy entries for one label. getInstance puts the label into the arguments;
 * initViews reads it and starts a refresh. Both onRefresh and loadMore send the inherited
 * pageNumber and the label to the presenter. handleList replaces the rows on refresh and appends
 * them otherwise, using the inherited isRefresh state. Tapping a row opens a web page that
 * receives the entry's id and formatted creation date as query parameters.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.adapter.CqljPolicyListAdapter;
import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.presenter.main.CqljPolicyPresenter;
import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.filepicker.NavigationHelper;
import app.filepicker.UrlParamUtils;

public class CqljPolicyListFragment extends BaseSmartRefreshFragment<CqljPolicyPresenter> implements CqljPolicyWrapper.View {


    /**
     * Filled from the "label" argument in initViews; getInstance is the factory that sets it.
     */
    public String label = "";

    /**
     * Gets instance.
     *
     * @param target the target
     * @return the instance
     */
    public static CqljPolicyListFragment getInstance(String target) {
        CqljPolicyListFragment ztzlSubFragment = new CqljPolicyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("label", target);
        ztzlSubFragment.setArguments(bundle);
        return ztzlSubFragment;
    }


    @Override
    public void initViews() {
        label = getArguments().getString("label");
        // Starting a refresh here loads the first page as soon as the views are ready.
        onRefresh();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        CqljPolicyBean cqljPolicyBean = (CqljPolicyBean) adapter.getData().get(position);
        String ymd = "yyyy/MM/dd";
        // createTime is parsed with TimeUtils' default pattern and written back as year/month/day
        // separated by slashes.
        String tecentFormat = TimeUtils.date2String(TimeUtils.string2Date(cqljPolicyBean.getCreateTime()), ymd);

        Map<String, Object> map1 = new HashMap<>();
        map1.put("id", cqljPolicyBean.getId());
        map1.put("time", tecentFormat);
        // The id and formatted time are appended as query parameters to the fixed page address.
        String url = UrlParamUtils.appendQueryParams("https://policy.example/statics/h5-lemma/index.html#/pages/policy/policy", map1);
        NavigationHelper.openWebUrl(requireContext(), url);
    }


    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {

        return new HorizontalDividerItemDecoration.Builder(getContext()).marginResId(R.dimen.dimen20).colorResId(R.color.theme_small_bg_color)
                .sizeResId(R.dimen.dimen0_5)
                .build();
    }


    @Override
    public BaseQuickAdapter getRecyclerAdapter() {

        return new CqljPolicyListAdapter();
    }

    @Override
    public void loadMore() {
        // The base loadMore runs before the request, so the pageNumber sent and the isRefresh
        // later checked in handleList reflect its changes.
        super.loadMore();
        presenter.requestList(pageNumber, label);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.requestList(pageNumber, label);
    }

    @Override
    public void handleError(boolean isSuccess, String message, int stateCode, String responseString) {
        // Both finish calls run because the failure may answer either a refresh or a load more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The toast shows responseString, not message.
        ToastUtils2.show(responseString);
    }

    @Override
    public void handleList(List<CqljPolicyBean> beanList) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The empty layout is hidden first and shown again only for an empty first page.
        hideEmptyLayout();
        if (beanList != null && !beanList.isEmpty()) {
            if (isRefresh) {
                adapter.setList(beanList);
            } else {
                adapter.addData(beanList);
            }
        } else {
            // An empty refresh clears the rows and shows the no-content view. An empty load-more
            // result leaves the existing rows unchanged.
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        }
    }

    @Override
    public void setPresenter(CqljPolicyWrapper.Presenter presenter) {
        // The cast needs a CqljPolicyPresenter; any other Presenter type throws
        // ClassCastException.
        this.presenter = (CqljPolicyPresenter) presenter;
    }
}
