/*
 * Immutable message carrying a list of PopDataBean. The list reference is stored and returned as
 * is, so the sender and the receivers share one list.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.PopDataBean;
import java.util.List;

public class FloatSpacialEvent {
    private List<PopDataBean> popDataList;

    public FloatSpacialEvent(List<PopDataBean> popDataList) {
        this.popDataList = popDataList;
    }

    public List<PopDataBean> getPopDataList() {
        return popDataList;
    }
}
