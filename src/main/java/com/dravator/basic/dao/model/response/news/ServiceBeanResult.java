/*
 * Wraps a list of ServiceBean; unlike most results in this package it has a setter, so a caller
 * can swap in its own list.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;
import java.util.List;

import com.dravator.basic.dao.model.response.user.ServiceBean;

public class ServiceBeanResult implements Serializable {

    private List<ServiceBean> list;

    public ServiceBeanResult() {
    }

    public List<ServiceBean> getList() {
        return list;
    }

    public void setList(List<ServiceBean> list) {
        this.list = list;
    }
}
