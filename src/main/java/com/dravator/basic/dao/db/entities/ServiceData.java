/*
 * Holds an id and one ServiceBean. getBean, getChannel and getServiceBean all return the same
 * field, and setBean and setServiceBean both replace it, so a bean set through either setter reads
 * back through all three getters.
 */
package com.dravator.basic.dao.db.entities;

import com.dravator.basic.dao.model.response.user.ServiceBean;
import java.io.Serializable;

public class ServiceData implements Serializable {
    private String id;
    private ServiceBean serviceBean;

    public ServiceData() {
    }

    public ServiceBean getBean() {
        return serviceBean;
    }

    public void setBean(ServiceBean bean) {
        this.serviceBean = bean;
    }

    /**
     * The stored service, as the home row reads it.
     */
    public ServiceBean getChannel() {
        return serviceBean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }
}
