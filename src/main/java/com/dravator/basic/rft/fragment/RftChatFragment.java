/*
 * Shows a programme's messages, fetched straight from ApiService with a parameter map of
 * channelId, programId and type built once from the arguments. Each fetch first drops any pending
 * poll and any request still running, then replaces the whole list when it succeeds. Success and
 * failure both schedule the next fetch 10 seconds later, but only with polling on and the fragment
 * resumed. Pausing removes the pending poll and resuming fetches at once, so polling picks up
 * again on return.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseAbsFragment;
import com.dravator.basic.dao.model.response.rtf.MessageBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftChatAdapter;

import java.util.HashMap;
import java.util.Map;

import api.ApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The interaction of a programme: its messages, newest first; with IS_POLLING the list is fetched
 * again every few seconds while the page shows.
 */
@Route(path = "/rft/RftChatFragment")
public class RftChatFragment extends BaseAbsFragment {

    /**
     * Delay in milliseconds between the end of one fetch and the start of the next.
     */
    private static final long POLL_INTERVAL = 10_000;

    private final Map<String, String> params = new HashMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so removeCallbacks can find and cancel exactly what
     * postDelayed queued.
     */
    private final Runnable poll = this::requestMessages;
    private boolean polling;
    private RftChatAdapter adapter;
    private EmptyLayout emptyView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rft_fragment_chat, container, false);
        Bundle args = getArguments();
        if (args != null) {
            params.put("channelId", String.valueOf(args.getString("channelId")));
            params.put("programId", String.valueOf(args.getString("programId")));
            params.put("type", String.valueOf(args.getInt("RTFType")));
            // Without arguments, polling stays false and the map stays empty.
            polling = args.getBoolean("IS_POLLING");
        }
        emptyView = view.findViewById(R.id.empty_view);
        emptyView.setOnLayoutClickListener(v -> requestMessages());
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(hostContext));
        adapter = new RftChatAdapter(hostContext);
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestMessages();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        requestMessages();
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        handler.removeCallbacks(poll);
    }

    private void requestMessages() {
        // Clearing the pending poll and the previous subscription first keeps at most one request
        // and one queued poll alive, even when a retry tap or a resume comes in mid-wait.
        handler.removeCallbacks(poll);
        disposables.clear();
        disposables.add(RetrofitManager.getInstance().create(ApiService.class).getProgramMessages(params)
                .map(body -> BasePresenter.parseList(body, MessageBean.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    adapter.replaceList(true, messages);
                    emptyView.setErrorType(messages.isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
                    schedulePoll();
                }, e -> {
                    // After a failure, messages already on screen stay, and only an empty list
                    // shows the error state.
                    emptyView.setErrorType(adapter.getItemCount() == 0 ? EmptyLayout.NETWORK_ERROR : EmptyLayout.HIDE_LAYOUT);
                    schedulePoll();
                }));
    }

    private void schedulePoll() {
        // The isResumed check stops a reply that lands after onPause from queueing another poll.
        if (polling && isResumed()) {
            handler.postDelayed(poll, POLL_INTERVAL);
        }
    }

    @Override
    public void onDestroyView() {
        // Both the queued poll and the running request are stopped with the view, since their
        // callbacks touch the adapter and the empty view.
        handler.removeCallbacks(poll);
        disposables.clear();
        super.onDestroyView();
    }
}
