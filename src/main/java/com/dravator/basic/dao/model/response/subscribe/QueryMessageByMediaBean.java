/*
 * Wraps one read-only list of QueryMessageByMediaListBean entries, with no paging fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;
import java.util.List;

public class QueryMessageByMediaBean implements Serializable {
    private List<QueryMessageByMediaListBean> list;

    public List<QueryMessageByMediaListBean> getList() {
        return list;
    }
}
