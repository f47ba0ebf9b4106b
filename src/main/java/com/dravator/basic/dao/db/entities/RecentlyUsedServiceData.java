package com.dravator.basic.dao.db.entities;

import com.dravator.basic.dao.model.response.user.ServiceBean;
import java.io.Serializable;

public class RecentlyUsedServiceData implements Serializable {
    private ServiceBean serviceBean;
    private String id;

    public RecentlyUsedServiceData() {
    }

    public RecentlyUsedServiceData(String id, ServiceBean serviceBean) {
        this.id = id;
        this.serviceBean = serviceBean;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }
}
