/*
 * Wraps the list of LastPeriodBean periods; getList returns null if the response had no list.
 */
package com.dravator.basic.dao.model.response.paper;

import java.io.Serializable;
import java.util.List;

public class PaperLastPeriodResult implements Serializable {
    private List<LastPeriodBean> list;

    public List<LastPeriodBean> getList() {
        return list;
    }
}
