/*
 * Wraps a list of NewsPropertiesBean; the list has no setter and is null unless filled from
 * outside.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;
import java.util.List;

public class NewsPropertiesResult implements Serializable {
    private List<NewsPropertiesBean> list;

    public NewsPropertiesResult() {
    }

    public List<NewsPropertiesBean> getList() {
        return list;
    }
}
