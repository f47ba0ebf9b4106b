/*
 * One page of SubscribeQABean items with a page count; both fields are read-only.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;
import java.util.List;

public class QueryQuestionByCodeBean implements Serializable {
    private List<SubscribeQABean> list;
    private int pages;

    public List<SubscribeQABean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}
