/*
 * Adds a read-only list of SubscribeBean to whatever BaseListResponse already carries.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.common.base.BaseListResponse;
import java.io.Serializable;
import java.util.List;

public class SubscribeRecommendListResult extends BaseListResponse implements Serializable {
    private List<SubscribeBean> list;

    public List<SubscribeBean> getList() {
        return list;
    }
}
