/*
 * Wraps the list of daily points tasks, each an IntegralTaskBean, as one response.
 */
package com.dravator.basic.dao.model.response.integral;

import java.io.Serializable;
import java.util.List;

public class IntegralDaysTaskResponse implements Serializable {
    private List<IntegralTaskBean> list;

    public List<IntegralTaskBean> getList() {
        return list;
    }
}
