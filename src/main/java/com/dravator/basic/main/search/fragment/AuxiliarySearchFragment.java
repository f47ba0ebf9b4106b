/*
 * Shows keyword suggestions for the search string passed in the arguments, in a list that has no
 * divider. initData sends the suggestion request on an IO thread and handles the reply on the main
 * thread, where it fills the adapter. When the request ends, doFinally sets the empty layout's
 * state from the adapter's item count. Tapping a suggestion checks the keyword and the network,
 * then passes the keyword to the registered OnAuxiliaryClickListener. The list is cleared 50 ms
 * after that call; if no listener is set, a tap does nothing after the checks.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.NetWorkUtil;
import com.dravator.basic.common.utils.ToastUtils2;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.EntrySearchParams;
import com.dravator.basic.dao.model.response.search.SearchKeywordResponse;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.search.adapter.AuxiliaryListAdapter;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;

import api.NewLiveApi;

import component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class AuxiliarySearchFragment extends HBaseRecyclerViewFragment {

    public OnAuxiliaryClickListener auxiliaryClickListener;

    public static AuxiliarySearchFragment newInstance(String searchKey) {
        Bundle bundle = new Bundle();
        bundle.putString("search_key", searchKey);

        AuxiliarySearchFragment fragment = new AuxiliarySearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setAuxiliaryClickListener(OnAuxiliaryClickListener auxiliaryClickListener) {
        this.auxiliaryClickListener = auxiliaryClickListener;
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Returning null means no divider is supplied for the suggestion rows.
        return null;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new AuxiliaryListAdapter();
    }


    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            String mSearchKey = getArguments().getString("search_key");
            if (!TextUtils.isEmpty(mSearchKey)) {
                // This state is set before the request; updateErrorState replaces it when the
                // stream ends.
                emptyLayout.setErrorType(2);
                BaseParam baseParam = new EntrySearchParams(mSearchKey);
                RetrofitManager.getInstance()
                        .create(NewLiveApi.class)
                        .getSearchKeywords(baseParam.getMapNotNull())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindLifecycle(activity))
                        .doFinally(this::updateErrorState)
                        .subscribe(new Observer<SearchKeywordResponse>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SearchKeywordResponse response) {
                                // A null or unsuccessful response leaves the list as it was;
                                // updateErrorState then judges it from the existing items.
                                if (null != response && response.isSuccess()) {
                                    List<String> strings = response.getData();
                                    if (null != strings && !strings.isEmpty()) {
                                        getAdapter().setList(strings);
                                    } else {
                                        // getEmptyAdapter returns the same adapter, so an empty
                                        // reply clears any earlier suggestions.
                                        getEmptyAdapter().setList(new ArrayList<>());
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
            }
            // The key is handed to the adapter even when it is empty and no request was sent; this
            // happens before the reply arrives.
            getAdapter().setSearchKey(mSearchKey);
        }
    }


    // Shows the no-data state when the request left the list empty
    private void updateErrorState() throws Exception {
        // Uses the base class adapter field; with zero rows the layout takes state 3, otherwise
        // state 4.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(3);
        } else {
            emptyLayout.setErrorType(4);
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        setRecyclerMode(RecyclerMode.NONE);

        emptyLayout.setNoDataContent(getString(R.string.error_search_no));
        emptyLayout.setDrawableNoData(R.drawable.ic_no_search_data);

        recyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.login_register_bg));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast holds because onNext only ever fills this adapter with the String list from the
        // response.
        String keyword = (String) adapter.getItem(position);
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils2.show("搜索内容不能为空");
            return;
        }
        // Without a network connection the listener is not called and the list is kept; only the
        // empty layout's state changes.
        if (!NetWorkUtil.isNetworkAvailable(activity)) {
            emptyLayout.setErrorType(1);
            return;
        }
        if (null != getAuxiliaryClickListener()) {
            getAuxiliaryClickListener().onAuxiliaryClick(keyword);
            // The listener receives the keyword first; the list is emptied 50 ms later on the
            // RecyclerView's message queue.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.setList(null);
                }
            }, 50);
        }
    }

    private AuxiliaryListAdapter getAdapter() {
        return (AuxiliaryListAdapter) adapter;
    }

    private AuxiliaryListAdapter getEmptyAdapter() {
        return (AuxiliaryListAdapter) adapter;
    }

    public OnAuxiliaryClickListener getAuxiliaryClickListener() {
        return auxiliaryClickListener;
    }

    /**
     * Callback that receives the tapped suggestion text.
     */
    public interface OnAuxiliaryClickListener {
        void onAuxiliaryClick(String key);
    }
}
