/*
 * Read-only description of one mini program entry: identifiers (id, appCode, originalId), display
 * data (name, icon, servicename), links (linkUrl, originalUrl) and int codes for access mode,
 * access restriction, platform type and frequentType.
 */
package com.dravator.basic.dao.model.response.user;

import java.io.Serializable;

public class MiniProgramBean implements Serializable {
    /**
     * Every int code here defaults to 0 when the source omits it, so a 0 cannot be told apart from
     * an absent value.
     */
    private int accessMode;
    private int accessRestrict;
    private String appCode;
    private String icon;
    private String id;
    private String linkUrl;
    private String name;
    private String originalId;
    private String originalUrl;
    private int platformType;
    /**
     * An omitted value reads as 0, which is not the value 1 that marks a frequent service.
     */
    private int frequentType;
    private String servicename;

    public int getAccessMode() {
        return accessMode;
    }

    public int getAccessRestrict() {
        return accessRestrict;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public String getOriginalId() {
        return originalId;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public int getPlatformType() {
        return platformType;
    }

    public String getServicename() {
        return servicename;
    }

    /** 1 for a service the user uses often (shown among the common services). */
    public int getFrequentType() {
        return frequentType;
    }
}

