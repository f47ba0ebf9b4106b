package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.fragment.SubstationListFragment;

import java.util.ArrayList;
import java.util.List;

public class SubstationV2TabAdapter extends FragmentPagerAdapter {

    public final List<ChannelBean> channels = new ArrayList<>();

    public SubstationV2TabAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void addChannels(List<ChannelBean> channels) {
        // Channels are appended and never cleared, so adding the same list twice duplicates the
        // tabs.
        this.channels.addAll(channels);
        // The pager recounts here. Fragments already made for existing positions are kept.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each page is keyed only by the channel alias.
        return SubstationListFragment.newInstance(channels.get(position).getAlias());
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }

}
