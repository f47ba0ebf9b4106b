/*
 * One page of live items with a total, a page number and a page count; unlike NewsContentResult it
 * has no page size, channel or version, and nothing in it can be changed after creation.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;
import java.util.List;

public class NewsLiveContentResult implements Serializable {
    private List<LiveNewBean> list;
    private int total;
    private int pageNum;
    private int pages;

    public NewsLiveContentResult() {
    }

    public List<LiveNewBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * True when this page is the last one (or carried nothing).
     */
    public boolean noMoreData() {
        // Worked cases: page 1 of 2 with items gives false, so pages remain; page 2 of 2 gives
        // true.
        return list == null || list.isEmpty() || pageNum >= pages;
    }
}
