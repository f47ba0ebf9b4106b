package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

public class PaiDeleteEvent {
    private String id;
    private String list;
    private String pageNo;
    private List<NewsItemBean> dataList;
    private int pageNum;

    public PaiDeleteEvent(String id) {
        this.id = id;
    }

    public PaiDeleteEvent(List<NewsItemBean> dataList, int pageNum) {
        this.dataList = dataList;
        this.pageNum = pageNum;
    }

    public String getId() {
        return id;
    }

    public String getList() {
        return list;
    }

    public String getPageNo() {
        return pageNo;
    }
}
