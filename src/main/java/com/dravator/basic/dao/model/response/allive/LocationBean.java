/*
 * Location entry with a name, cover image, jump URL, a channel JSON string and a locationHelper
 * string, all getter-only. channelJson stays raw text, so any JSON in it must be parsed by the
 * caller.
 */
package com.dravator.basic.dao.model.response.allive;

import java.io.Serializable;

public class LocationBean implements Serializable {
    private String channelJson;
    private String coverImage;
    private String jumpUrl;
    private String locationHelper;
    private String name;

    public String getChannelJson() {
        return channelJson;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getLocationHelper() {
        return locationHelper;
    }

    public String getName() {
        return name;
    }
}
