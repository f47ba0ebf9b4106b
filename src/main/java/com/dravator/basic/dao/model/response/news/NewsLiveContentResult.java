package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;
import java.util.List;

public class NewsLiveContentResult implements Serializable {
    private List<LiveNewBean> list;
    private int total;

    public NewsLiveContentResult() {
    }

    public List<LiveNewBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
