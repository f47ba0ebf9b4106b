/*
 * Wraps a flat list of ServiceBean items, with no grouping level above them.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;
import java.util.List;

public class ServiceNoChildResult implements Serializable {
    private List<ServiceBean> list;

    public List<ServiceBean> getList() {
        return list;
    }
}
