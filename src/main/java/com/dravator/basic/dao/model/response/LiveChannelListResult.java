/*
 * Response that wraps a list of live channel entries; the list is null until it is set or filled
 * by other means.
 */
package com.dravator.basic.dao.model.response;

import java.io.Serializable;
import java.util.List;

public class LiveChannelListResult implements Serializable {
    private List<LiveChannelListBean> list;

    public List<LiveChannelListBean> getList() {
        return list;
    }

    public void setList(List<LiveChannelListBean> list) {
        this.list = list;
    }
}
