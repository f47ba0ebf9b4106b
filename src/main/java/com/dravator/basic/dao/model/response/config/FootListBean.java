/*
 * Describes one footer tab entry: its name, icon, channel id, tool type, outside-link code and the
 * nested AppTheme.TopNav settings for that tab. Only getters exist, so every value comes from
 * deserialization and stays null when absent.
 */
package com.dravator.basic.dao.model.response.config;

import java.io.Serializable;

public class FootListBean implements Serializable {
    private String channelId;
    private String icon;
    private String name;
    private String outLinkCode;
    private String toolType;
    private AppTheme.TopNav topNav;

    /**
     * Public no-argument constructor, which JSON mappers such as Gson can use to build an instance
     * before filling its fields.
     */
    public FootListBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getOutLinkCode() {
        return outLinkCode;
    }

    public String getToolType() {
        return toolType;
    }

    public AppTheme.TopNav getTopNav() {
        return topNav;
    }
}
