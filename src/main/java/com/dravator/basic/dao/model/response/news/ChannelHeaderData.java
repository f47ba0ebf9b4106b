package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import java.io.Serializable;
import java.util.List;

public class ChannelHeaderData implements Serializable {
    private List<NewsItemBean> itemData;
    private int type;
    private ChannelHeaderTop9Data get;
    private String list;
    private List<ChannelBean> childChannels;
    private List<TopNewsInfo.SyChannelBean> syChannelBeans;

    public ChannelHeaderData() {
    }

    public ChannelHeaderData(int type, ChannelHeaderTop9Data get) {
        this.type = type;
        this.get = get;
    }

    public ChannelHeaderData(int type, String list) {
        this.type = type;
        this.list = list;
    }

    public ChannelHeaderData(int type, List<ChannelBean> childChannels) {
        this.type = type;
        this.childChannels = childChannels;
    }

    public List<NewsItemBean> getItemData() {
        return itemData;
    }

    public int getType() {
        return type;
    }
}
