/*
 * Groups several home page results in one object: a banner list, channel lists for several
 * sections, news lists, and common and frequent service mini-programs. Three result types are
 * shared across the fields, so each part is told apart only by its field name, not by its type.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import java.io.Serializable;
import java.util.List;

public class SGYHomeMergeData implements Serializable {
    private NewsContentResult bannerResult;
    private ChannelListResult channelListResult;
    private MiniProgramBeanResult commonServiceResult;
    private NewsContentResult dspNewsListResult;
    /**
     * frequentServiceList is a bare list of MiniProgramBean, while frequentServiceResult wraps
     * frequent services in a MiniProgramBeanResult; either or both may be set.
     */
    private List<MiniProgramBean> frequentServiceList;
    private MiniProgramBeanResult frequentServiceResult;
    private NewsContentResult hdzqNewsListResult;
    /**
     * Shares its type with hdzqNewsListResult; only the name marks it as the top list.
     */
    private NewsContentResult hdzqTopNewsListResult;
    private ChannelListResult mhwyChannelResult;
    /**
     * topServiceResult is a ChannelListResult, not a MiniProgramBeanResult like the other service
     * fields.
     */
    private ChannelListResult topServiceResult;
    private ChannelListResult zjbsChannelResult;

    public NewsContentResult getBannerResult() {
        return bannerResult;
    }

    public ChannelListResult getChannelListResult() {
        return channelListResult;
    }

    public MiniProgramBeanResult getCommonServiceResult() {
        return commonServiceResult;
    }

    public NewsContentResult getDspNewsListResult() {
        return dspNewsListResult;
    }

    public List<MiniProgramBean> getFrequentServiceList() {
        return frequentServiceList;
    }

    public MiniProgramBeanResult getFrequentServiceResult() {
        return frequentServiceResult;
    }

    public NewsContentResult getHdzqNewsListResult() {
        return hdzqNewsListResult;
    }

    public NewsContentResult getHdzqTopNewsListResult() {
        return hdzqTopNewsListResult;
    }

    public ChannelListResult getMhwyChannelResult() {
        return mhwyChannelResult;
    }

    public ChannelListResult getTopServiceResult() {
        return topServiceResult;
    }

    public ChannelListResult getZjbsChannelResult() {
        return zjbsChannelResult;
    }
}
