/*
 * Records how long each ViewPager channel tab is visible by reporting start and stop events to
 * PageStateManager. Page selections end the current channel and start the newly selected one.
 * Pausing the lifecycle owner ends the current channel, and resuming starts the visible one again.
 * Pages backed by a UrlFragment are never started, and activeChannels ensures that a stop is
 * reported only after a matching start.
 */
package com.dravator.basic.main.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.adapter.NewsFragmentStateAdapter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.fragment.UrlFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.filepicker.PageStateManager;

public class ChannelStatisticManager implements DefaultLifecycleObserver {
    public final ViewPager viewPager;
    public final NewsFragmentStateAdapter adapter;
    /**
     * The list is indexed by pager position, so it must stay aligned with the adapter's pages.
     */
    public List<ChannelBean> channels = new ArrayList<>();
    /**
     * Null or empty when no channel is being timed.
     */
    public String currentChannelName;
    /**
     * Only true is ever stored, and entries are removed on stop, so a key means "started and not
     * yet stopped".
     */
    public final HashMap<String, Boolean> activeChannels = new HashMap<>();

    public final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            onPageSwitched(position);
        }
    };

    /**
     * Registers itself as both a lifecycle observer and a page listener; onDestroy removes both.
     */
    public ChannelStatisticManager(
            @NonNull LifecycleOwner lifecycleOwner,
            @NonNull ViewPager viewPager,
            @NonNull NewsFragmentStateAdapter adapter,
            @NonNull List<ChannelBean> channels) {
        this.viewPager = viewPager;
        this.adapter = adapter;
        this.channels = channels;

        // 注册生命周期观察者
        lifecycleOwner.getLifecycle().addObserver(this);
        // 注册页面切换监听
        viewPager.addOnPageChangeListener(pageChangeListener);

    }

    /**
     * Does not end any previous channel, so callers end it first; starting a name already active
     * reports another start.
     */
    public final void startChannel(String channelName) {
        if (TextUtils.isEmpty(channelName)) {
            return;
        }
        currentChannelName = channelName;
        activeChannels.put(channelName, true);
        reportChannel(channelName, true);
    }

    public final void stopChannel(String channelName) {
        if (TextUtils.isEmpty(channelName)) {
            return;
        }
        // 只有在页面处于活动状态时才记录结束
        if (Boolean.TRUE.equals(activeChannels.get(channelName))) {
            activeChannels.remove(channelName);
            reportChannel(channelName, false);
        }
        // The current name is cleared even when its start was never recorded.
        if (channelName.equals(currentChannelName)) {
            currentChannelName = null;
        }
    }

    public final void reportChannel(String channelName, boolean isStart) {
        if (!TextUtils.isEmpty(channelName)) {
            PageStateManager.getInstance().recordChannel(channelName, isStart);
        }
    }

    public final void endCurrentChannel() {
        if (!TextUtils.isEmpty(currentChannelName)) {
            stopChannel(currentChannelName);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // 恢复当前可见的页面
        if (viewPager != null && adapter != null) {
            // After onPause cleared the current name, this restarts timing for the visible page
            // unless that page is a UrlFragment.
            int position = viewPager.getCurrentItem();
            String channelName = getChannelName(position);
            if (!TextUtils.isEmpty(channelName)) {
                if (adapter.getItem(position) instanceof UrlFragment) {
                    return;
                }
                boolean isSameChannel = !TextUtils.isEmpty(currentChannelName) && currentChannelName.equals(channelName);
                if(!isSameChannel) {
                    startChannel(channelName);
                }
            }
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // 暂停当前可见的页面
        endCurrentChannel();
    }

    public final String getChannelName(int position) {
        // A position past the end, or a null entry, yields "", which callers treat as having no
        // channel.
        if (channels == null || channels.isEmpty() || position >= channels.size() || channels.get(position) == null) {
            return "";
        }
        return channels.get(position).getName();
    }

    /**
     * For example, moving from "A" to "B" reports a stop for A, then a start for B. If B's page is
     * a UrlFragment, A still ends but nothing starts, which leaves currentChannelName null.
     */
    public final void onPageSwitched(int position) {
        if(adapter == null){
            return;
        }
        String channelName = getChannelName(position);
        if (!TextUtils.isEmpty(channelName)) {
            if (TextUtils.isEmpty(currentChannelName) || !currentChannelName.equals(channelName)) {
                endCurrentChannel();
            }
            if (adapter.getItem(position) instanceof UrlFragment) {
                return;
            }
            startChannel(channelName);
        } else {
            // An unnamed page still ends the channel that was being timed.
            endCurrentChannel();
        }
    }

}
