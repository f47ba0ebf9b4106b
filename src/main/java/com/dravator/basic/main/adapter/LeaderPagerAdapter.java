/*
 * Creates one leader-list page per channel, passing the channel id parsed as an int. The channels
 * list must be set before the pager asks for the count.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.fragment.LeaderListFragment;

import java.util.List;

public class LeaderPagerAdapter extends FragmentPagerAdapter {

    public List<LeaderChannelBean> channels;

    @Override
    public int getCount() {
        return channels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        LeaderChannelBean bean = channels.get(position);
        String id = bean.getId();
        // A channel id that is not a number, or is null, leaves channelId at 0. For example, "abc"
        // throws, the exception is caught, and page 0's list is requested with id 0.
        int channelId = 0;
        try {
            channelId = Integer.parseInt(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return LeaderListFragment.getInstance(channelId);
    }

    protected LeaderPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }
}
