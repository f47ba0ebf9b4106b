/*
 * Feeds a fragment pager with one page per topic channel. For each position, getItem copies the
 * channel's name, id, group JSON URL, group type and version into a new NewsTopicBean. It then
 * asks ARouter for the topic channel list fragment, passing that bean plus the adapter-wide
 * channel id and name. Page count and titles are read from the same public list, so any change to
 * it must keep positions matching the pages.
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

public class ThemeDetailPagerAdapter extends FragmentPagerAdapter {

    public List<TopicChannelBean> topicChannels;

    public String channelId;
    public String channelName;

    public ThemeDetailPagerAdapter(@NonNull FragmentManager fm, List<TopicChannelBean> topicChannels, String channelId, String channelName) {
        // With this behavior only the visible page's fragment reaches RESUMED; the others stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.topicChannels = topicChannels;
        this.channelId = channelId;
        this.channelName = channelName;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks getItem or getPageTitle for a
        // position.
        return topicChannels == null ? 0 : topicChannels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        TopicChannelBean topicChannel = topicChannels.get(position);
        NewsTopicBean newsTopicBean = new NewsTopicBean();
        newsTopicBean.setTitle(topicChannel.getName());
        newsTopicBean.setId(topicChannel.getId());
        newsTopicBean.setGroupJsonUrl(topicChannel.getGroupJsonUrl());
        newsTopicBean.setTopicGroupType(topicChannel.getTopicGroupType());
        newsTopicBean.setVersion(topicChannel.getVersion());
        // A version of 0 is replaced by the current time in milliseconds, so the bean passed on
        // never carries 0.
        if (newsTopicBean.getVersion() == 0)
            newsTopicBean.setVersion(System.currentTimeMillis());
        return (Fragment) ARouter.getInstance().build("/news/topicChannelListFragment")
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
