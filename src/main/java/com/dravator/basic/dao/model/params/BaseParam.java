package com.dravator.basic.dao.model.params;

import java.io.Serializable;
import java.util.HashMap;

public class BaseParam implements Serializable {
    private HashMap<String,String> map;
    private String mapNotNull;

    public BaseParam() {
    }

    public HashMap<String,String> getMap() {
        return map;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }
}
