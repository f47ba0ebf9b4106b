/*
 * Focus news list that prepends leader items: before each list reaches the parent, the
 * "nxwleadernews" channel content is fetched and up to ten of its items are inserted at the front.
 */
package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.NewsDataUtils;
import com.dravator.basic.dao.utils.RxLifecycleUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

@Route(path = "/news/fragment/NxwJuJiaoNewsFragment")
public class NxwJuJiaoNewsFragment extends FirstNewsFragment {

    @Override
    public void handleNewsList(List<NewsItemBean> list) {
        // The parent receives the list only after the leader request ends, whether it succeeds or
        // fails.
        requestLeaderNews(newsList -> {
            // put at most 10 leader news items in front of the list
            if (newsList != null && newsList.size() > 0) {
                // For example, 15 leader items put items 0–9 ahead of the list, while 3 items put
                // all three there; the list passed in must allow insertion.
                list.addAll(0, newsList.subList(0, Math.min(newsList.size(),10)));
            }
            super.handleNewsList(list);
            return null;
        });
    }

    public final void requestLeaderNews(final Function1<List<NewsItemBean>, Object> callback) {
        // Fetched on the IO scheduler, delivered on the main thread and bound to this fragment's
        // lifecycle.
        NewsDataUtils.fetchChannelContent("nxwleadernews").subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(null, NxwJuJiaoNewsFragment.this))
                .subscribe(new Observer<NewsContentResult>() {

                    @Override
                    public void onError(Throwable e) {
                        // Errors pass null, so the list is handed on without leader items.
                        callback.invoke(null);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(NewsContentResult result) {
                        callback.invoke(result.getList());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
