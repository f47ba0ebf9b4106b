/*
 * Feeds a ViewPager2 with two pages for one channel, the guide and that channel's on-demand list,
 * both built from the channel stored by updateChannel. Item ids encode the channel, so once the
 * caller notifies the adapter after a channel change, the old fragments no longer match and both
 * pages are rebuilt.
 */
package com.dravator.basic.rft.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.RftProgramVodListFragment;

/**
 * 广播页的两页：所选频道的节目单、频道的点播节目。换频道后两页按新频道重建。
 */
public class ListenerRadioPageAdapter extends FragmentStateAdapter {

    private RTFLiveBean channel;

    public ListenerRadioPageAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void updateChannel(RTFLiveBean channel) {
        // Does not notify the adapter; the caller must do so for the pages to change.
        this.channel = channel;
    }

    public void setCurrentChannel(RTFLiveBean channel) {
        updateChannel(channel);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A missing channel gives both pages a null id, though with no channel getItemCount
        // reports no pages.
        String channelId = channel == null ? null : channel.getId();
        if (position == 0) {
            return EPGFragment.newInstance(channelId, true);
        }
        RftProgramVodListFragment fragment = new RftProgramVodListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putInt("RTFType", 2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // No pages at all until a channel is set.
        return channel == null ? 0 : 2;
    }

    @Override
    public long getItemId(int position) {
        // The id is the channel id's hash shifted left one bit, plus the position; a hash of 5
        // gives ids 10 and 11, so the low bit holds the page.
        return ((long) (channel == null ? 0 : String.valueOf(channel.getId()).hashCode()) << 1) + position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // An id belongs only when its upper bits equal the current channel's hash; ids from an
        // earlier channel fail here, so their fragments are dropped.
        return channel != null && (itemId >> 1) == String.valueOf(channel.getId()).hashCode();
    }
}
