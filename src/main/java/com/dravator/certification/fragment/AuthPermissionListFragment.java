/*
 * Shows the media services that can be granted and lets the user toggle each one, reporting the
 * chosen codes through an optional ServiceDataObserver. initRecyclerView turns off paging and
 * refresh, reads the preselected codes from the "serviceAuthority" argument and requests the list
 * once. handleGetMediaService marks the preselected services and fills the adapter. Each tap flips
 * one bean and sends the full selection as a comma-terminated string of codes.
 */
package com.dravator.certification.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.logic.subscribe.MediaServiceLogic;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.MediaServiceListResponse;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.presenter.subscribe.AuthPermissionPresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthPermissionWrapper;
import com.dravator.certification.adapter.AuthPermissionListAdapter;

@Route(path = "/mc/activity/AuthPermissionListFragment")
public class AuthPermissionListFragment extends BaseLRecyclerViewFragment implements AuthPermissionWrapper.View {

    /**
     * Optional; every callback is skipped while this is null.
     */
    public ServiceDataObserver dataObserver;

    public interface ServiceDataObserver {
        void loadSuccess();

        void loadDataError();

        void serviceItemSelect(String codes);
    }

    public AuthPermissionPresenter presenter;
    /**
     * Holds the codes passed in through the "serviceAuthority" argument until the first
     * getSelectedCodes call replaces them with the current selection.
     */
    public String selectedCodes;

    /**
     * Rebuilds the field from the adapter's beans, adding each selected code followed by a comma.
     * If A and C are selected the result is "A,C,"; with none selected it is "".
     */
    public final String getSelectedCodes() {
        selectedCodes = "";
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            MediaServiceBean bean = (MediaServiceBean) adapter.getDataList().get(i);
            if (bean.isSelsect()) {
                selectedCodes = selectedCodes + bean.getCode() + ",";
            }
        }
        return selectedCodes;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Also stores the adapter in the field, so adapter is set even when the caller ignores the
        // return value.
        adapter = new AuthPermissionListAdapter(hostActivity);
        return adapter;
    }

    public void setDataObserver(ServiceDataObserver dataObserver) {
        this.dataObserver = dataObserver;
    }

    /**
     * Left empty because initRecyclerView turns off load-more and loads the whole list in one
     * request.
     */
    @Override
    public void loadMore() {

    }

    @Override
    public void loadData() {
    }

    @Override
    public void itemClick(int position, Object model, View v) {
        // The tapped bean is flipped in place, and the observer then receives the codes of every
        // selected bean, not only the tapped one.
        MediaServiceBean bean = (MediaServiceBean) model;
        if (bean.isSelsect()) {
            bean.setSelsect(false);
        } else {
            bean.setSelsect(true);
        }
        if (dataObserver != null) {
            dataObserver.serviceItemSelect(getSelectedCodes());
        }
    }

    @Override
    public void initRecyclerView() {
        // The base setup has to run first so that recyclerView and emptyLayout exist before they
        // are configured.
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        emptyLayout.setErrorType(2);
        presenter = new AuthPermissionPresenter(hostActivity, this);
        if (getArguments() != null) {
            // The preset codes are read before the request is sent, so handleGetMediaService can
            // mark them when the reply arrives.
            selectedCodes = getArguments().getString("serviceAuthority");
        }
        presenter.start();
        presenter.getMediaService(new CommonParams());
    }

    @Override
    public void setPresenter(AuthPermissionWrapper.Presenter presenter) {
        this.presenter = (AuthPermissionPresenter) presenter;
    }

    @Override
    public void handleGetMediaService(MediaServiceListResponse response) {
        // A null or empty list counts as a failure: state 9 is shown and the observer is told
        // loading failed.
        if (response.getList() == null || response.getList().isEmpty()) {
            emptyLayout.setErrorType(9);
            if (dataObserver != null) {
                dataObserver.loadDataError();
            }
            return;
        }
        emptyLayout.setErrorType(4);
        if (dataObserver != null) {
            dataObserver.loadSuccess();
        }
        if (!TextUtils.isEmpty(selectedCodes)) {
            // "A,C," splits into "A" and "C", because split drops trailing empty strings. Each
            // bean whose code matches one of them starts out selected.
            String[] strings = selectedCodes.split(",");
            for (int i = 0; i < strings.length; i++) {
                for (int j = 0; j < response.getList().size(); j++) {
                    if (TextUtils.equals(strings[i], ((MediaServiceBean) response.getList().get(j)).getCode())) {
                        ((MediaServiceBean) response.getList().get(j)).setSelsect(true);
                    }
                }
            }
        }
        // Passing true means each reply is treated as the complete list.
        adapter.replaceList(true, response.getList());
    }

    @Override
    public void handleError(boolean isDisplayError, String pageName, int typeCode, String msg) {
        // Only failures from MediaServiceLogic are handled; they show state 1 and notify the
        // observer.
        if (TextUtils.equals(MediaServiceLogic.class.getName(), pageName)) {
            emptyLayout.setErrorType(1);
            if (dataObserver != null) {
                dataObserver.loadDataError();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
