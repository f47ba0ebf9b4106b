/*
 * Navigation item with an icon, a tool type and a name, where icon and tool type can be changed
 * after creation.
 */
package com.dravator.basic.dao.model.response.config;

import java.io.Serializable;

public class NavListBean implements Serializable {
    private String icon;
    private String toolType;
    private String name;

    public NavListBean() {
    }

    /**
     * Sets only the name; icon and tool type stay null until their setters run.
     */
    public NavListBean(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }
}
