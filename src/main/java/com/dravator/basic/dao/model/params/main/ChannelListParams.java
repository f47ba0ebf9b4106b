/*
 * Describes which channel list to load: by code, long code, pid or JSON path, with flags for cache
 * use and local sorting, plus another channel, another site and a source type. Callers fill it
 * through setters, and only code, jsonPath, longCode, pid and useCache can be read back.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import java.io.Serializable;

public class ChannelListParams extends BaseParam implements Serializable {
    private String code;
    private String jsonPath;
    private String longCode;
    private String pid;
    /**
     * isUseCache and getUseCache both read this one flag, so either name gives the same value; it
     * is false until setUseCache(true).
     */
    private boolean useCache;
    private String otherChannel;
    /**
     * Holds the OtherSiteResult reference as passed, not a copy.
     */
    private OtherSiteResult otherSite;
    private String sourceType;
    /**
     * False unless setUseLocalSort(true) is called.
     */
    private boolean useLocalSort;

    public ChannelListParams() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setOtherChannel(String otherChannel) {
        this.otherChannel = otherChannel;
    }

    public void setOtherSite(OtherSiteResult otherSite) {
        this.otherSite = otherSite;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setUseLocalSort(boolean useLocalSort) {
        this.useLocalSort = useLocalSort;
    }

    public boolean getUseCache() {
        return useCache;
    }
}
