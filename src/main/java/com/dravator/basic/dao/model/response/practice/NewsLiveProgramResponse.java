/*
 * A recursive node: a channel id and live programme name plus a nested list of the same type. A
 * response can therefore carry a tree of entries of any depth, and any level's list may be null.
 */
package com.dravator.basic.dao.model.response.practice;

import java.io.Serializable;
import java.util.List;

public class NewsLiveProgramResponse implements Serializable {
    private String channelId;
    private List<NewsLiveProgramResponse> list;
    private String liveProgramName;

    public String getChannelId() {
        return channelId;
    }

    public List<NewsLiveProgramResponse> getList() {
        return list;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }
}
