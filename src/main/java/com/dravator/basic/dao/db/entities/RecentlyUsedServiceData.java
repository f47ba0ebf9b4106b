/*
 * Pairs an id with a ServiceBean. Both are set only by the two-argument constructor or by
 * deserialization, and both are read through the getters.
 */
package com.dravator.basic.dao.db.entities;

import com.dravator.basic.dao.model.response.user.ServiceBean;
import java.io.Serializable;

public class RecentlyUsedServiceData implements Serializable {
    private String id;
    private ServiceBean serviceBean;

    public RecentlyUsedServiceData() {
    }

    public RecentlyUsedServiceData(String id, ServiceBean serviceBean) {
        this.id = id;
        this.serviceBean = serviceBean;
    }

    public String getId() {
        return id;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }
}
