package com.dravator.basic.dao.model.params.news;

import java.io.Serializable;

public class OtherSiteParams implements Serializable {
    private String otherSite;

    public OtherSiteParams() {
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }
}
