/*
 * Lists the newspaper's periods in a two-column grid and opens a tapped one in the e-paper reader
 * at /main/epaperActivity. initWidget builds the grid with pull-to-refresh and load-more turned
 * off. initData then fetches the periods once through NewsApiService.getPaperLastPeriod on an io
 * thread, delivers the result to the main thread and fills the adapter from the result's list. The
 * tapped period travels to the reader as a Parcelable under LastPeriod.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.main.adapter.ReadNewsGradViewAdapter;
import com.dravator.basic.main.databinding.ActivitySelectedReadNewsPaperBinding;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.HashMap;

import api.NewsApiService;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The newspaper's periods, two a row; a period opens in the e-paper reader.
 */
@Route(path = "/main/SelectedNewsPaperActivity")
public class SelectedNewsPaperActivity extends BaseViewBindingActivity<ActivitySelectedReadNewsPaperBinding> {

    public ReadNewsGradViewAdapter adapter;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        viewBinding.ivBack.setOnClickListener(v -> finish());
        viewBinding.btnClose.setOnClickListener(v -> finish());
        adapter = new ReadNewsGradViewAdapter(this);
        adapter.setItemClickListener((BaseRecyclerAdapter.ItemClickListener<LastPeriodBean>) this::openPeriod);
        viewBinding.recRead.setLayoutManager(new GridLayoutManager(this, 2));
        // The grid adapter is wrapped in LRecyclerViewAdapter, which this recycler view takes as
        // its adapter. With refresh and load-more off, the list changes only through the request
        // in initData.
        viewBinding.recRead.setAdapter(new LRecyclerViewAdapter(adapter));
        viewBinding.recRead.setPullRefreshEnabled(false);
        viewBinding.recRead.setLoadMoreEnabled(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The request sends an empty parameter map. It is composed with
        // RxLifecycleUtils.bindLifecycle(this) after delivery moves to the main thread, where
        // onNext and onError touch the UI.
        RetrofitManager.getInstance().create(NewsApiService.class)
                .getPaperLastPeriod(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(new Observer<PaperLastPeriodResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PaperLastPeriodResult result) {
                        adapter.replaceList(true, result.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the error's message as a toast and leaves the
                        // grid as it was.
                        ToastUtils2.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Has the shape of BaseRecyclerAdapter.ItemClickListener so it can be passed as a method
     * reference. Only the period is used; it is sent under LastPeriod to the route
     * ReadNewsActivity is registered at.
     */
    public void openPeriod(int position, LastPeriodBean period, View itemView) {
        ARouter.getInstance().build("/main/epaperActivity").withParcelable("LastPeriod", period).navigation(this);
    }
}
