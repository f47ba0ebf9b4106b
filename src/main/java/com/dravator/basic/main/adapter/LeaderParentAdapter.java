/*
 * Creates one page per leader channel. A channel with children gets a nested parent page holding
 * those children. A channel without children gets a leader list for its numeric id.
 */
package com.dravator.basic.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.common.widget.FragmentNoStatePagerAdapter;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.fragment.LeaderListFragment;
import com.dravator.basic.main.fragment.LeaderParentFragment;

import java.util.List;

public class LeaderParentAdapter extends FragmentNoStatePagerAdapter {

    public List<LeaderChannelBean> channels;

    public LeaderParentAdapter(@NonNull FragmentManager fm, List<LeaderChannelBean> channels) {
        super(fm);
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        LeaderChannelBean bean = channels.get(position);
        // Channels with children nest another level of pages instead of listing leaders directly.
        if (bean.hasChildren()) {
            return LeaderParentFragment.getInstance(bean.getChildren());
        } else {
            String id = channels.get(position).getId();
            // An id that fails to parse, null included, falls back to 0; the exception is printed
            // and then swallowed.
            int channelId = 0;
            try {
                channelId = Integer.parseInt(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return LeaderListFragment.getInstance(channelId);
        }
    }
}
