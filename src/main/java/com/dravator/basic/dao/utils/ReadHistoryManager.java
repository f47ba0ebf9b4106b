/*
 * Keeps one shared reading history of news items, newest first, together with a set of read ids
 * for fast lookups. The constructor loads the list cached under "history_cache" through SpUtils
 * and rebuilds the id set from it. addHistory prepends unseen items, caps the list at 100 and
 * schedules a save for when the calling thread's message queue goes idle. saveHistoryAsync then
 * writes a copy of the list on the IO scheduler. getHistory and getReadIds return the live
 * collections themselves.
 */
package com.dravator.basic.dao.utils;

import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class ReadHistoryManager {
    public List<NewsItemBean> history;
    public Set<String> readIds;

    /**
     * The JVM creates INSTANCE when this holder class is first initialised, so the cache read in
     * the constructor happens on the first getInstance call.
     */
    public static class SingletonHolder {
        public static final ReadHistoryManager INSTANCE = new ReadHistoryManager();

        public static ReadHistoryManager getInstance() {
            return INSTANCE;
        }
    }

    public ReadHistoryManager() {
        List<NewsItemBean> list = SpUtils.getList(AppContextHolder.getContext(), "history_cache", NewsItemBean.class);
        this.history = list;
        if (list == null) {
            this.history = new ArrayList<>();
        }
        if (this.readIds == null) {
            this.readIds = new HashSet<>();
        }
        for (NewsItemBean newsItemBean : this.history) {
            this.readIds.add(newsItemBean.getId());
        }
    }

    public static void runSaveHistory(ReadHistoryManager readHistoryManager) {
        readHistoryManager.saveHistoryAsync();
    }

    public static ReadHistoryManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Only memory is emptied; the stored cache keeps its old contents until a later save writes
     * over it.
     */
    public void clear() {
        List<NewsItemBean> list = this.history;
        if (list != null) {
            list.clear();
            this.readIds.clear();
        }
    }

    public void saveHistory() {
        SpUtils.putList(AppContextHolder.getContext(), "history_cache", this.history);
    }

    public void addHistory(@NonNull NewsItemBean newsItemBean) {
        if (TextUtils.isEmpty(newsItemBean.getId())) {
            return;
        }
        // An item already read is ignored, so reading it again neither moves it to the front nor
        // updates its read time.
        if (this.readIds.contains(newsItemBean.getId())) {
            return;
        }
        newsItemBean.setReadTime(System.currentTimeMillis());
        newsItemBean.setTitle(newsItemBean.getTitle());
        this.history.add(0, newsItemBean);
        this.readIds.add(newsItemBean.getId());
        // Only the 100 most recent items are kept
        if (this.history.size() > 100) {
            // Ids of trimmed items stay in readIds, so those items still count as read until the
            // next construction.
            this.history = new ArrayList<>(this.history.subList(0, 100));
        }
        // Persist once the current thread's queue is idle
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                ReadHistoryManager.runSaveHistory(ReadHistoryManager.this);
                // Returning false removes the handler after one run. Each addHistory call
                // registers its own handler, so several additions before the queue goes idle lead
                // to several saves.
                return false;
            }
        });
    }

    public final void saveHistoryAsync() {
        // The copy is taken on the caller's thread, so later changes to history do not affect the
        // list being written on the IO thread.
        final List<NewsItemBean> snapshot = new ArrayList<>(this.history);
        io.reactivex.Observable.just(1).map(new Function<Integer, Object>() {
            @Override
            public Object apply(Integer integer) throws Exception {
                SpUtils.putList(AppContextHolder.getContext(), "history_cache", snapshot);
                return null;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer<Object>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object obj) {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    public Set<String> getReadIds() {
        return this.readIds;
    }

    public List<NewsItemBean> getHistory() {
        return this.history;
    }
}
