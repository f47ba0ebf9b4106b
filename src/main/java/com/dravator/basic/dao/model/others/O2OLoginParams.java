/*
 * Holds three string fields for a login request. BaseParam turns its instance fields into a
 * request map by reflection, so each field, along with userId, is sent under its own field name. A
 * null field is sent as an empty string.
 */
package com.dravator.basic.dao.model.others;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class O2OLoginParams extends BaseParam implements Serializable {
    private String appKey;
    private String application;
    private String ryredirect;

    public O2OLoginParams() {
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getRyredirect() {
        return ryredirect;
    }

    public void setRyredirect(String ryredirect) {
        this.ryredirect = ryredirect;
    }
}
