/*
 * Carries an otherSite string for a request, null until setOtherSite and read back with
 * getOtherSite.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class OtherSiteParams extends BaseParam implements Serializable {
    private String otherSite;

    public OtherSiteParams() {
    }

    public String getOtherSite() {
        return otherSite;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }
}
