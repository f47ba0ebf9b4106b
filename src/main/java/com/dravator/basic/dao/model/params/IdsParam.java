package com.dravator.basic.dao.model.params;

import java.io.Serializable;

public class IdsParam extends BaseParam implements Serializable {
    private String length;

    public IdsParam() {
    }

    public IdsParam(String length) {
        this.length = length;
    }
}
