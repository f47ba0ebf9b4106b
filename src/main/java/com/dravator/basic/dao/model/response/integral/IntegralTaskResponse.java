/*
 * Wraps a list of IntegralTaskData task rules returned together in one response.
 */
package com.dravator.basic.dao.model.response.integral;

import java.io.Serializable;
import java.util.List;

public class IntegralTaskResponse implements Serializable {
    private List<IntegralTaskData> list;

    public List<IntegralTaskData> getList() {
        return list;
    }
}
