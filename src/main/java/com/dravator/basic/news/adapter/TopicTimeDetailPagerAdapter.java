/*
 * Feeds a fragment pager with one page per topic channel, routed to the
 * TopicTimeChannelListFragment path. getItem builds a fresh NewsTopicBean from the channel's name,
 * id, group JSON URL, group type and version. It passes that bean to the fragment with the
 * adapter-wide channel id and name; titles come from the channel names.
 */
package com.dravator.basic.news.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;

import java.util.List;

public class TopicTimeDetailPagerAdapter extends FragmentPagerAdapter {

    public List<TopicChannelBean> topicChannels;

    public String channelId;
    public String channelName;

    public TopicTimeDetailPagerAdapter(@NonNull FragmentManager fm, List<TopicChannelBean> topicChannels, String channelId, String channelName) {
        // Only the visible page's fragment is moved to RESUMED; pages off screen stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.topicChannels = topicChannels;
        this.channelId = channelId;
        this.channelName = channelName;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, which keeps the pager from asking getItem or
        // getPageTitle for any position; neither of them checks for null.
        return topicChannels == null ? 0 : topicChannels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager calls this only for positions that have no fragment yet, so pages already
        // built keep the bean they were created with.
        TopicChannelBean topicChannel = topicChannels.get(position);
        NewsTopicBean newsTopicBean = new NewsTopicBean();
        newsTopicBean.setTitle(topicChannel.getName());
        newsTopicBean.setId(topicChannel.getId());
        newsTopicBean.setGroupJsonUrl(topicChannel.getGroupJsonUrl());
        newsTopicBean.setTopicGroupType(topicChannel.getTopicGroupType());
        newsTopicBean.setVersion(topicChannel.getVersion());
        // A version of 0 is replaced by the current time in milliseconds before the bean is passed
        // on.
        if (newsTopicBean.getVersion() == 0) {
            newsTopicBean.setVersion(System.currentTimeMillis());
        }
        return (Fragment) ARouter.getInstance().build("/news/TopicTimeChannelListFragment")
                .withParcelable("topicBean", newsTopicBean)
                .withString("channelId", channelId)
                .withString("channelName", channelName)
                .navigation();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return topicChannels.get(position).getName();
    }
}
