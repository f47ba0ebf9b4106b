package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class CollectionBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
