/*
 * One page of news items for a channel, with its paging counts (page number, page size, page
 * count, total) and a long version number, on top of whatever BaseResponse holds. Only the item
 * list can be replaced after creation. noMoreData reads the list and the counts together to tell a
 * pager when to stop.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class NewsContentResult extends BaseResponse implements Serializable {
    private String channelId;
    private List<NewsItemBean> list;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    private long version;

    public NewsContentResult() {
    }

    public String getChannelId() {
        return channelId;
    }

    public List<NewsItemBean> getList() {
        return list;
    }

    public void setList(List<NewsItemBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public long getVersion() {
        return version;
    }

    /**
     * True when this page is the last one (or carried nothing).
     */
    public boolean noMoreData() {
        // Worked cases: pageNum 3 and pages 3 give true; pageNum 2 and pages 3 with items give
        // false; both counts left at 0 also give true, because 0 >= 0.
        return list == null || list.isEmpty() || pageNum >= pages;
    }
}
