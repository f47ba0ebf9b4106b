package com.dravator.basic.dao.model.response.config;

import java.io.Serializable;

public class NavListBean implements Serializable {
    private String toolType;
    private String icon;
    private String name;

    public NavListBean() {
    }

    public NavListBean(String name) {
        this.name = name;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
