/*
 * Message built in one of two forms: from a single id, or from a list of NewsItemBean with a page
 * number.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

public class PaiDeleteEvent {
    private String id;
    private List<NewsItemBean> list;
    private int pageNo;

    /**
     * Leaves list null and pageNo at 0.
     */
    public PaiDeleteEvent(String id) {
        this.id = id;
    }

    /**
     * Leaves id null. The list reference is stored without copying, so the caller and the
     * receivers share it.
     */
    public PaiDeleteEvent(List<NewsItemBean> list, int pageNo) {
        this.list = list;
        this.pageNo = pageNo;
    }

    public String getId() {
        return id;
    }

    public List<NewsItemBean> getList() {
        return list;
    }

    public int getPageNo() {
        return pageNo;
    }
}
