package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import java.io.Serializable;
import java.util.List;

public class SGYHomeMergeData implements Serializable {
    private String bannerResult;
    private ChannelListResult channelListResult;
    private String commonServiceResult;
    private String dspNewsListResult;
    private List<MiniProgramBean> frequentServiceList;
    private String frequentServiceResult;
    private String hdzqNewsListResult;
    private String hdzqTopNewsListResult;
    private String mhwyChannelResult;
    private String topServiceResult;
    private String zjbsChannelResult;

    public String getBannerResult() {
        return bannerResult;
    }

    public ChannelListResult getChannelListResult() {
        return channelListResult;
    }

    public String getCommonServiceResult() {
        return commonServiceResult;
    }

    public String getDspNewsListResult() {
        return dspNewsListResult;
    }

    public List<MiniProgramBean> getFrequentServiceList() {
        return frequentServiceList;
    }

    public String getFrequentServiceResult() {
        return frequentServiceResult;
    }

    public String getHdzqNewsListResult() {
        return hdzqNewsListResult;
    }

    public String getHdzqTopNewsListResult() {
        return hdzqTopNewsListResult;
    }

    public String getMhwyChannelResult() {
        return mhwyChannelResult;
    }

    public String getTopServiceResult() {
        return topServiceResult;
    }

    public String getZjbsChannelResult() {
        return zjbsChannelResult;
    }
}
