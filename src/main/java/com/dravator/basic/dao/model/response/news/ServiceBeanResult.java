package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

public class ServiceBeanResult implements Serializable {

    public ServiceBeanResult() {
    }
}
