/*
 * Wraps a list of NewsArticleBean, not NewsItemBean, with no paging counts; the list can only be
 * read.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;
import java.util.List;

public class NewsVideoListResult implements Serializable {
    private List<NewsArticleBean> list;

    public List<NewsArticleBean> getList() {
        return list;
    }
}
