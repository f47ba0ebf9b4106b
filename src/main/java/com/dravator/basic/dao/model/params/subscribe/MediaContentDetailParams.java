package com.dravator.basic.dao.model.params.subscribe;

import java.io.Serializable;

public class MediaContentDetailParams implements Serializable {
    private String CId;
    private String contentId;

    public MediaContentDetailParams() {
    }

    public void setCId(String CId) {
        this.CId = CId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
