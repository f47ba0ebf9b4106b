package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

public class ShortVideoResultUpdateEvent {
    private List<?> mNewsList;
    private List<NewsItemBean> dataList;

    public ShortVideoResultUpdateEvent(List<NewsItemBean> dataList) {
        this.dataList = dataList;
    }

    public List<?> getmNewsList() {
        return mNewsList;
    }
}
