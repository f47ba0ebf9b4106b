/*
 * Read-only holder of the colour strings for channel navigation text: the active and default tab
 * text, the sub-channel text and its background, and the underline. No setter or constructor sets
 * these fields, so values arrive through deserialization; otherwise each getter returns null.
 */
package com.dravator.basic.dao.model.response.config;

import java.io.Serializable;

public class ChannelNavFont implements Serializable {
    private String activeColor;
    private String defaultColor;
    private String subChannelDefaultBgColor;
    private String subChannelDefaultColor;
    private String underLineColor;

    public String getActiveColor() {
        return activeColor;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public String getSubChannelDefaultBgColor() {
        return subChannelDefaultBgColor;
    }

    public String getSubChannelDefaultColor() {
        return subChannelDefaultColor;
    }

    public String getUnderLineColor() {
        return underLineColor;
    }
}
